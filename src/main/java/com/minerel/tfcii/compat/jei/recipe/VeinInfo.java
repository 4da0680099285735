/*
 * Holds the data VeinInfoCategory turns into a vein page: the vein shape, the ore samples with
 * their weights, the indicator, the rarity, the Y range and the host rocks. Unlike the other info
 * records, it keeps the lists exactly as they are passed in.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record VeinInfo(
        ResourceLocation id,
        Type type,
        List<OreSample> representativeOres,
        ItemStack indicator,
        int indicatorDepth,
        int rarity,
        int minY,
        int maxY,
        List<ItemStack> hostRocks
) {
    public enum Type {
        CLUSTER("tfcii.vein_info.type.cluster"),
        DISC("tfcii.vein_info.type.disc"),
        PIPE("tfcii.vein_info.type.pipe"),
        OTHER("tfcii.vein_info.type.other");

        /**
         * Lang key that VeinInfoCategory shows as the vein type label.
         */
        private final String translationKey;

        Type(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }

    /**
     * stack fills an ore slot, weightPercent is shown to one decimal place in that slot's tooltip,
     * and the first non-empty smallOre across the samples becomes the indicator slot.
     */
    public record OreSample(ItemStack stack, float weightPercent, ItemStack smallOre) {
    }
}
