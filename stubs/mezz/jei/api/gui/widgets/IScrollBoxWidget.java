// Stand-in for JEI's IScrollBoxWidget (stubs/): a box that scrolls a drawable taller than itself.
package mezz.jei.api.gui.widgets;

import mezz.jei.api.gui.drawable.IDrawable;

public interface IScrollBoxWidget {
    int getContentAreaWidth();

    void setContents(IDrawable contents);
}
