// Stand-in for TerraFirmaCraft's PipeVeinConfig (stubs/): a vein in a vertical pipe.
package net.dries007.tfc.world.feature.vein;

public record PipeVeinConfig(VeinConfig config) implements IVeinConfig {}
