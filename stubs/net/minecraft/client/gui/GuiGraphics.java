// Stand-in for Minecraft's GuiGraphics (stubs/): records what is drawn instead of rendering it, and reports a texture that is not on the class path.
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

public class GuiGraphics {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final List<Drawn> drawn = new ArrayList<>();

    public List<Drawn> drawn() {
        return drawn;
    }

    /**
     * Records an entry instead of rendering, unlike Minecraft, which draws the texture region.
     */
    public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        String what = "icon " + texture + " (" + (int) uOffset + "," + (int) vOffset + ")";
        if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
            LOGGER.error("Missing texture: {}", texture);
            what += " MISSING";
        }
        drawn.add(new Drawn(what, x, y, width, height, true));
    }

    /**
     * Color and drop shadow are ignored here, while Minecraft's draws the text with them.
     */
    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Drawn("text \"" + text.text() + "\"", x, y, font.width(text.text()), font.lineHeight, false));
        return x + font.width(text.text());
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y, 16, 16, false));
    }

    public record Drawn(String what, int x, int y, int width, int height, boolean icon) {}
}
