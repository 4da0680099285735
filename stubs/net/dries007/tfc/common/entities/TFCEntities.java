// Stand-in for TerraFirmaCraft's TFCEntities (stubs/): its husbandry animals' entity types, registered when TFC loads.
package net.dries007.tfc.common.entities;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class TFCEntities {
    public static final List<String> ANIMALS = List.of("pig", "rabbit", "cow", "yak", "goat", "alpaca", "sheep", "musk_ox",
        "chicken", "duck", "quail", "horse", "donkey", "mule");

    private TFCEntities() {}

    /**
     * Only these husbandry animals get types here; TerraFirmaCraft registers many more entities.
     */
    public static void register() {
        ANIMALS.forEach(animal -> BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("tfc", animal), new EntityType<>()));
    }
}
