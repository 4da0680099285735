/*
 * Record of one wood's log and sapling items, optional forest entry and growth ticks.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.Optional;

import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.world.feature.tree.ForestConfig;
import net.minecraft.world.item.ItemStack;

public record TreeInfo(Wood wood, ItemStack log, ItemStack sapling, Optional<ForestConfig.Entry> forestEntry, long growthTicks) {

    /**
     * A null entry becomes empty, so forestEntry() never returns null.
     */
    public TreeInfo {
        forestEntry = forestEntry == null ? Optional.empty() : forestEntry;
    }
}
