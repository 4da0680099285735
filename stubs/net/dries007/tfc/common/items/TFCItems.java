// Stand-in for TerraFirmaCraft's TFCItems (stubs/): its items, held by id and registered when TFC loads, and what each animal eats.
package net.dries007.tfc.common.items;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.entities.TFCEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;

public final class TFCItems {
    public static final Map<Crop, Supplier<Item>> CROP_SEEDS = new EnumMap<>(Crop.class);

    static {
        for (final Crop crop : Crop.values()) {
            final ResourceLocation id = tfc("seeds/" + crop.getSerializedName());
            CROP_SEEDS.put(crop, () -> BuiltInRegistries.ITEM.get(id));
        }
    }

    private TFCItems() {}

    /**
     * Registers only the items the mod reads, straight into the item registry; TerraFirmaCraft
     * registers far more, through deferred registers.
     */
    public static void register() {
        for (final Crop crop : Crop.values()) {
            BuiltInRegistries.ITEM.register(tfc("seeds/" + crop.getSerializedName()), new ItemNameBlockItem(TFCBlocks.CROPS.get(crop).get()));
        }
        for (final String food : List.of("barley", "rice", "tomato", "red_bell_pepper", "red_apple", "lemon", "banana", "blackberry", "strawberry", "cranberry")) {
            register("food/" + food);
        }
        for (final String name : List.of("canola", "alfalfa", "jute", "papyrus", "kaolin_clay", "bucket/milk", "wool")) {
            register(name);
        }
        for (final String ore : TFCBlocks.GRADED_ORES) {
            TFCBlocks.GRADES.forEach(grade -> register("ore/" + grade + "_" + ore));
        }
        TFCBlocks.ORES.forEach(ore -> register("ore/" + ore));
        // TFC gives every animal a spawn egg but the rabbit
        TFCEntities.ANIMALS.stream().filter(animal -> !"rabbit".equals(animal)).forEach(animal -> register("spawn_egg/" + animal));

        final List<Item> grains = List.of(item("food/barley"), item("food/rice"));
        // The food tags are bound here in code; in TerraFirmaCraft they come from its data's tag
        // files and hold more items.
        BuiltInRegistries.ITEM.bindTag(TFCTags.Items.PIG_FOOD, List.of(item("food/barley"), item("food/rice"), item("food/red_apple"), item("food/tomato")));
        for (final TagKey<Item> birdFood : List.of(TFCTags.Items.CHICKEN_FOOD, TFCTags.Items.DUCK_FOOD, TFCTags.Items.QUAIL_FOOD)) {
            BuiltInRegistries.ITEM.bindTag(birdFood, List.of(item("food/barley"), item("food/rice"), item("seeds/barley")));
        }
        for (final TagKey<Item> grazerFood : List.of(TFCTags.Items.RABBIT_FOOD, TFCTags.Items.COW_FOOD, TFCTags.Items.YAK_FOOD, TFCTags.Items.GOAT_FOOD,
                TFCTags.Items.ALPACA_FOOD, TFCTags.Items.SHEEP_FOOD, TFCTags.Items.MUSK_OX_FOOD, TFCTags.Items.HORSE_FOOD, TFCTags.Items.DONKEY_FOOD, TFCTags.Items.MULE_FOOD)) {
            BuiltInRegistries.ITEM.bindTag(grazerFood, List.of(item("food/barley"), item("food/rice"), item("alfalfa")));
        }
    }

    private static void register(String path) {
        BuiltInRegistries.ITEM.register(tfc(path), new Item());
    }

    private static Item item(String path) {
        return BuiltInRegistries.ITEM.get(tfc(path));
    }

    private static ResourceLocation tfc(String path) {
        return ResourceLocation.fromNamespaceAndPath("tfc", path);
    }
}
