// Stand-in for TerraFirmaCraft's VeinConfig (stubs/): a vein's ore states for each rock it replaces, its indicator, rarity and height.
package net.dries007.tfc.world.feature.vein;

import java.util.Map;
import java.util.Optional;

import net.dries007.tfc.util.collections.IWeighted;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record VeinConfig(Map<Block, IWeighted<BlockState>> states, Optional<Indicator> indicator, int rarity, int minY, int maxY) {}
