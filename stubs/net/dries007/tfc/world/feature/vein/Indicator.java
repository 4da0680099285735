// Stand-in for TerraFirmaCraft's vein Indicator (stubs/): the blocks on the surface that tell of a vein, and how deep they reach.
package net.dries007.tfc.world.feature.vein;

import net.dries007.tfc.util.collections.IWeighted;
import net.minecraft.world.level.block.state.BlockState;

public record Indicator(int depth, IWeighted<BlockState> states) {}
