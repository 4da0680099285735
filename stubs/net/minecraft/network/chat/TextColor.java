// Stand-in for Minecraft's TextColor (stubs/): an RGB colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public int getValue() {
        return value;
    }
}
