// Stand-in for Minecraft's ChatFormatting (stubs/): the colours the mod uses, with the game's values.
package net.minecraft;

public enum ChatFormatting {
    BLACK(0x000000),
    GRAY(0xAAAAAA),
    AQUA(0x55FFFF),
    GOLD(0xFFAA00),
    LIGHT_PURPLE(0xFF55FF);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
