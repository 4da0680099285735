/*
 * Holds one kaolin clay placement: the output item, its layer blocks, an indicator, and the
 * climate, depth, rarity and size limits, with the layer list copied to be unmodifiable.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record KaolinClayInfo(
        ResourceLocation id,
        ItemStack output,
        List<ItemStack> layers,
        ItemStack indicator,
        float minTemperature,
        float minGroundwater,
        int minDepth,
        int maxDepth,
        int rarity,
        int maxDiameter
) {
    public KaolinClayInfo {
        layers = List.copyOf(layers);
    }
}
