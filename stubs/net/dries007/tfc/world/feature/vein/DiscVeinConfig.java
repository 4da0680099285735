// Stand-in for TerraFirmaCraft's DiscVeinConfig (stubs/): a flat, disc-shaped vein.
package net.dries007.tfc.world.feature.vein;

public record DiscVeinConfig(VeinConfig config) implements IVeinConfig {}
