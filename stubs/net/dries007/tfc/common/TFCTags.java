// Stand-in for TerraFirmaCraft's TFCTags (stubs/): the tags of what each animal eats.
package net.dries007.tfc.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds only the animal food item tags; TerraFirmaCraft's TFCTags also holds tags for blocks,
 * fluids, entities and many other items.
 */
public final class TFCTags {
    private TFCTags() {}

    public static final class Items {
        public static final TagKey<Item> PIG_FOOD = tag("pig_food");
        public static final TagKey<Item> RABBIT_FOOD = tag("rabbit_food");
        public static final TagKey<Item> COW_FOOD = tag("cow_food");
        public static final TagKey<Item> YAK_FOOD = tag("yak_food");
        public static final TagKey<Item> GOAT_FOOD = tag("goat_food");
        public static final TagKey<Item> ALPACA_FOOD = tag("alpaca_food");
        public static final TagKey<Item> SHEEP_FOOD = tag("sheep_food");
        public static final TagKey<Item> MUSK_OX_FOOD = tag("musk_ox_food");
        public static final TagKey<Item> CHICKEN_FOOD = tag("chicken_food");
        public static final TagKey<Item> DUCK_FOOD = tag("duck_food");
        public static final TagKey<Item> QUAIL_FOOD = tag("quail_food");
        public static final TagKey<Item> HORSE_FOOD = tag("horse_food");
        public static final TagKey<Item> DONKEY_FOOD = tag("donkey_food");
        public static final TagKey<Item> MULE_FOOD = tag("mule_food");

        private Items() {}

        private static TagKey<Item> tag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("tfc", name));
        }
    }
}
