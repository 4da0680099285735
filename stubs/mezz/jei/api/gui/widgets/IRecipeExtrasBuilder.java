// Stand-in for JEI's IRecipeExtrasBuilder (stubs/): adds texts, scroll boxes and drawables to a recipe.
package mezz.jei.api.gui.widgets;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.network.chat.Component;

public interface IRecipeExtrasBuilder {
    ITextWidget addText(Component text, int maxWidth, int maxHeight);

    IScrollBoxWidget addScrollBoxWidget(int width, int height, int xPos, int yPos);

    void addDrawable(IDrawable drawable, int xPos, int yPos);
}
