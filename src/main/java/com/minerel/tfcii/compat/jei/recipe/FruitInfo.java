/*
 * Holds what the fruit page shows: the plant and its fruit, a growth form, the cultivation
 * climate, an optional wild spawn climate, the list of lifecycle stages, and the growth time in
 * ticks. Like CropInfo, the constructor turns a null wild climate into Optional.empty() and copies
 * the lifecycle list.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.List;
import java.util.Optional;

import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.util.climate.ClimateRange;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record FruitInfo(
        ResourceLocation id,
        ItemStack plant,
        ItemStack fruit,
        Type type,
        ClimateRange cultivationClimate,
        Optional<ClimatePlacement> wildClimate,
        List<Lifecycle> lifecycle,
        int growthTicks
) {
    public FruitInfo {
        // A null wildClimate becomes empty, so later code can call Optional methods without a null
        // check.
        wildClimate = wildClimate == null ? Optional.empty() : wildClimate;
        // List.copyOf makes the stage list unmodifiable and throws on a null list or a null stage.
        lifecycle = List.copyOf(lifecycle);
    }

    public enum Type {
        TREE("tfcii.fruit_info.type.tree"),
        BANANA("tfcii.fruit_info.type.banana"),
        SPREADING_BUSH("tfcii.fruit_info.type.spreading_bush"),
        STATIONARY_BUSH("tfcii.fruit_info.type.stationary_bush"),
        WATERLOGGED_BUSH("tfcii.fruit_info.type.waterlogged_bush"),
        OTHER("tfcii.fruit_info.type.other");

        /**
         * Lang key used to display the growth form.
         */
        private final String translationKey;

        Type(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }
}
