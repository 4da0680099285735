/*
 * Holds the husbandry facts shown for one animal kind: the items it eats and yields, its traits,
 * and its timing numbers. The constructor copies the three lists, and two helpers read breeding
 * and renewable production from the numeric fields, where a negative value means the feature is
 * absent.
 */
package com.minerel.tfcii.compat.jei.recipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public record AnimalHusbandryInfo(
        ResourceLocation id,
        EntityType<?> entityType,
        ItemStack spawnEgg,
        List<ItemStack> foods,
        List<ItemStack> products,
        List<Trait> traits,
        int adulthoodDays,
        int uses,
        boolean eatsRottenFood,
        int gestationDays,
        int childCount,
        int hatchDays,
        int produceTicks,
        double produceFamiliarity
) {
    public AnimalHusbandryInfo {
        // List.copyOf makes the lists unmodifiable and rejects null lists or null elements.
        foods = List.copyOf(foods);
        products = List.copyOf(products);
        traits = List.copyOf(traits);
    }

    public boolean canBreed() {
        // Either a gestation or a hatch time counts as breeding, so gestationDays of -1 with
        // hatchDays of 8 still returns true.
        return gestationDays >= 0 || hatchDays >= 0;
    }

    public boolean producesRenewableProduct() {
        // Zero counts as producing, so only a negative produceTicks means there is no renewable
        // product.
        return produceTicks >= 0;
    }

    public enum Trait {
        DAIRY("tfcii.husbandry_info.trait.dairy"),
        WOOL("tfcii.husbandry_info.trait.wool"),
        OVIPAROUS("tfcii.husbandry_info.trait.oviparous"),
        RIDEABLE("tfcii.husbandry_info.trait.rideable"),
        STERILE("tfcii.husbandry_info.trait.sterile");

        /**
         * Lang key used to display the trait.
         */
        private final String translationKey;

        Trait(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }
}
