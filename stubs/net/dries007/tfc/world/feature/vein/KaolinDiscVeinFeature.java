// Stand-in for TerraFirmaCraft's KaolinDiscVeinFeature (stubs/): the feature that places the kaolin clay disc.
package net.dries007.tfc.world.feature.vein;

import net.minecraft.world.level.levelgen.feature.Feature;

public class KaolinDiscVeinFeature extends Feature<DiscVeinConfig> {
}
