// Stand-in for JEI's ITextWidget (stubs/): a text placed on a recipe.
package mezz.jei.api.gui.widgets;

public interface ITextWidget {
    ITextWidget setPosition(int xPos, int yPos);

    ITextWidget setColor(int color);

    ITextWidget setShadow(boolean shadow);
}
