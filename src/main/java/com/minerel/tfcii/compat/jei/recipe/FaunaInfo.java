/*
 * Record bundling an id, an entity type, its meat item and its TFC Fauna spawn data.
 */
package com.minerel.tfcii.compat.jei.recipe;

import net.dries007.tfc.common.entities.Fauna;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public record FaunaInfo(ResourceLocation id, EntityType<?> entityType, ItemStack meat, Fauna fauna) {
}
