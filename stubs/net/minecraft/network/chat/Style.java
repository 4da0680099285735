// Stand-in for Minecraft's text Style (stubs/): a text's colour.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

public record Style(@Nullable TextColor color) {
    public static final Style EMPTY = new Style(null);

    @Nullable
    public TextColor getColor() {
        return color;
    }
}
