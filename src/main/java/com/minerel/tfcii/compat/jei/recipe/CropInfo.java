/*
 * Holds what the crop page shows: the seed, the wild crop and its products, a cultivation climate
 * range, an optional wild spawn climate, growing requirements, and the three nutrient values. The
 * compact constructor copies the lists and turns a null wild climate into an empty Optional, so
 * readers never need a null check there.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.List;
import java.util.Optional;

import net.dries007.tfc.util.climate.ClimateRange;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record CropInfo(
        ResourceLocation id,
        ItemStack seed,
        ItemStack wildCrop,
        List<ItemStack> products,
        ClimateRange cultivationClimate,
        Optional<ClimatePlacement> wildClimate,
        List<Requirement> requirements,
        float nitrogen,
        float phosphorus,
        float potassium
) {
    public CropInfo {
        products = List.copyOf(products);
        // A crop without wild placement data may be passed null; it is stored as Optional.empty().
        wildClimate = wildClimate == null ? Optional.empty() : wildClimate;
        // Copied like products, so both lists are unmodifiable and must not contain null.
        requirements = List.copyOf(requirements);
    }

    public enum Requirement {
        WATERLOGGED("tfcii.crop_info.requirement.waterlogged"),
        SUPPORT("tfcii.crop_info.requirement.support"),
        TWO_BLOCKS("tfcii.crop_info.requirement.two_blocks"),
        SPREADING("tfcii.crop_info.requirement.spreading"),
        REPEAT_HARVEST("tfcii.crop_info.requirement.repeat_harvest");

        /**
         * Lang key used to display the requirement.
         */
        private final String translationKey;

        Requirement(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }
}
