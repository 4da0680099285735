// Stand-in for Minecraft's client options (stubs/): the chosen language.
package net.minecraft.client;

public class Options {
    public String languageCode = "en_us";
}
