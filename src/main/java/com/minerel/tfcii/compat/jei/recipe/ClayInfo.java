/*
 * Immutable description of one clay deposit for display: item stacks plus numeric generation
 * settings, with a nested Type giving the deposit kind and its translation key.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Metadata for one TFC clay deposit. */
public record ClayInfo(
        ResourceLocation id,
        Type type,
        ItemStack output,
        List<ItemStack> clayBlocks,
        List<ItemStack> indicators,
        int rarity,
        int minRadius,
        int maxRadius,
        int verticalLayers,
        float minGroundwater,
        int freshwaterRadius
) {

    /**
     * List.copyOf leaves both lists unmodifiable and detached from the caller, and it throws on a
     * null list or null element.
     */
    public ClayInfo {
        clayBlocks = List.copyOf(clayBlocks);
        indicators = List.copyOf(indicators);
    }

    public enum Type {
        CLIMATE("tfcii.clay_info.deposit.climate"),
        WATERSIDE("tfcii.clay_info.deposit.waterside");

        private final String translationKey;

        Type(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }
}
