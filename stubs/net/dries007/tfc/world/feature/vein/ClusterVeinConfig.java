// Stand-in for TerraFirmaCraft's ClusterVeinConfig (stubs/): a vein of ore in clusters.
package net.dries007.tfc.world.feature.vein;

public record ClusterVeinConfig(VeinConfig config) implements IVeinConfig {}
