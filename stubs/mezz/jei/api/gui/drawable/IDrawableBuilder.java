// Stand-in for JEI's IDrawableBuilder (stubs/): builds a drawable from part of a texture.
package mezz.jei.api.gui.drawable;

/**
 * JEI's builder also pads, trims and builds animated drawables, which this stub cannot.
 */
public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableStatic build();
}
