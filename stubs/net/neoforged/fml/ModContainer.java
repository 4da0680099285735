// Stand-in for NeoForge's mod container (stubs/): handed to a @Mod constructor; the mod calls nothing on it.
package net.neoforged.fml;

public class ModContainer {
}
