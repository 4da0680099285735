package com.minerel.tfcii.data;

import com.minerel.tfcii.compat.jei.recipe.AnimalHusbandryInfo;
import com.minerel.tfcii.compat.jei.recipe.AnimalHusbandryInfo.Trait;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.config.TFCConfig;
import net.dries007.tfc.config.animals.AnimalConfig;
import net.dries007.tfc.config.animals.MammalConfig;
import net.dries007.tfc.config.animals.OviparousAnimalConfig;
import net.dries007.tfc.config.animals.ProducingAnimalConfig;
import net.dries007.tfc.config.animals.ProducingMammalConfig;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Builds the husbandry records for a fixed set of TFC animals from the server config values.
 */
public final class TfcAnimalInfoLoader {

    private TfcAnimalInfoLoader() {
    }

    /**
     * Entries whose spawn egg is not registered are dropped before sorting by id string.
     */
    public static List<AnimalHusbandryInfo> loadHusbandry() {
        List<AnimalHusbandryInfo> recipes = new ArrayList<>();

        recipes.add(mammal("pig", TFCTags.Items.PIG_FOOD, TFCConfig.SERVER.pigConfig, List.of(), true));
        recipes.add(mammal("rabbit", TFCTags.Items.RABBIT_FOOD, TFCConfig.SERVER.rabbitConfig, List.of(), true));
        recipes.add(producingMammal("cow", TFCTags.Items.COW_FOOD, TFCConfig.SERVER.cowConfig,
                List.of(Trait.DAIRY)));
        recipes.add(producingMammal("yak", TFCTags.Items.YAK_FOOD, TFCConfig.SERVER.yakConfig,
                List.of(Trait.DAIRY)));
        recipes.add(producingMammal("goat", TFCTags.Items.GOAT_FOOD, TFCConfig.SERVER.goatConfig,
                List.of(Trait.DAIRY)));
        recipes.add(producingMammal("alpaca", TFCTags.Items.ALPACA_FOOD, TFCConfig.SERVER.alpacaConfig,
                List.of(Trait.WOOL)));
        recipes.add(producingMammal("sheep", TFCTags.Items.SHEEP_FOOD, TFCConfig.SERVER.sheepConfig,
                List.of(Trait.WOOL)));
        recipes.add(producingMammal("musk_ox", TFCTags.Items.MUSK_OX_FOOD, TFCConfig.SERVER.muskOxConfig,
                List.of(Trait.WOOL)));
        recipes.add(oviparous("chicken", TFCTags.Items.CHICKEN_FOOD, TFCConfig.SERVER.chickenConfig));
        recipes.add(oviparous("duck", TFCTags.Items.DUCK_FOOD, TFCConfig.SERVER.duckConfig));
        recipes.add(oviparous("quail", TFCTags.Items.QUAIL_FOOD, TFCConfig.SERVER.quailConfig));
        recipes.add(mammal("horse", TFCTags.Items.HORSE_FOOD, TFCConfig.SERVER.horseConfig,
                List.of(Trait.RIDEABLE), true));
        recipes.add(mammal("donkey", TFCTags.Items.DONKEY_FOOD, TFCConfig.SERVER.donkeyConfig,
                List.of(Trait.RIDEABLE), true));
        // Mules pass breedable=false, so their gestation days and child count are recorded as -1.
        recipes.add(mammal("mule", TFCTags.Items.MULE_FOOD, TFCConfig.SERVER.muleConfig,
                List.of(Trait.RIDEABLE, Trait.STERILE), false));

        // A missing spawn egg removes the whole entry, not just its icon.
        recipes.removeIf(recipe -> recipe.spawnEgg().isEmpty());
        recipes.sort(Comparator.comparing(recipe -> recipe.id().toString()));
        return List.copyOf(recipes);
    }

    /**
     * A value of -1 (or -1.0 for familiarity) marks fields that do not apply to this kind of
     * animal. Gestation and child count are filled only when breedable.
     */
    private static AnimalHusbandryInfo mammal(String name, TagKey<Item> foodTag,
                                              MammalConfig config,
                                              List<Trait> traits,
                                              boolean breedable) {

        AnimalConfig animal = config.inner();
        return createHusbandryInfo(name, foodTag, animal, traits,
                breedable ? config.gestationDays().get() : -1,
                breedable ? config.childCount().get() : -1,
                -1,
                -1,
                -1.0D);
    }

    /**
     * The config nests ProducingMammalConfig, then MammalConfig, then AnimalConfig. Hatch days do
     * not apply and are -1.
     */
    private static AnimalHusbandryInfo producingMammal(String name, TagKey<Item> foodTag,
                                                       ProducingMammalConfig config,
                                                       List<Trait> traits) {
        MammalConfig mammal = config.inner();
        return createHusbandryInfo(name, foodTag, mammal.inner(), traits,
                mammal.gestationDays().get(),
                mammal.childCount().get(),
                -1,
                config.produceTicks().get(),
                config.produceFamiliarity().get());
    }

    /**
     * The config nests OviparousAnimalConfig, then ProducingAnimalConfig, then AnimalConfig.
     * Gestation and child count do not apply and are -1.
     */
    private static AnimalHusbandryInfo oviparous(String name, TagKey<Item> foodTag,
                                                 OviparousAnimalConfig config) {
        ProducingAnimalConfig producing = config.inner();
        return createHusbandryInfo(name, foodTag, producing.inner(), List.of(Trait.OVIPAROUS),
                -1,
                -1,
                config.hatchDays().get(),
                producing.produceTicks().get(),
                producing.produceFamiliarity().get());
    }

    private static AnimalHusbandryInfo createHusbandryInfo(String name,
                                                           TagKey<Item> foodTag,
                                                           AnimalConfig config,
                                                           List<Trait> traits,
                                                           int gestationDays,
                                                           int childCount,
                                                           int hatchDays,
                                                           int produceTicks,
                                                           double produceFamiliarity) {

        var id = tfc(name);
        // If no entity type is registered as tfc:<name>, this throws and aborts the whole load.
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElseThrow();
        ItemStack spawnEgg = spawnEgg(id);
        return new AnimalHusbandryInfo(id,
                entityType,
                spawnEgg,
                foods(foodTag),
                products(traits),
                traits,
                config.adulthoodDays().get(),
                config.uses().get(),
                config.eatsRottenFood().get(),
                gestationDays,
                childCount,
                hatchDays,
                produceTicks,
                produceFamiliarity);
    }

    /**
     * Only the first matching trait counts, checked in the order DAIRY, WOOL, then OVIPAROUS.
     * Other trait lists have no product.
     */
    private static List<ItemStack> products(List<Trait> traits) {
        if (traits.contains(Trait.DAIRY)) {
            return List.of(itemStack("tfc", "bucket/milk", Items.MILK_BUCKET));
        } else if (traits.contains(Trait.WOOL)) {
            return List.of(itemStack("tfc", "wool", Items.WHITE_WOOL));
        } else if (traits.contains(Trait.OVIPAROUS)) {
            return List.of(Items.EGG.getDefaultInstance());
        } else {
            return List.of();
        }
    }

    /**
     * If the TFC id is not registered, the given vanilla item is shown instead.
     */
    private static ItemStack itemStack(String namespace, String path, Item fallback) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path);
        Item item = BuiltInRegistries.ITEM.get(id);
        return item == Items.AIR ? fallback.getDefaultInstance() : item.getDefaultInstance();
    }

    /**
     * A tag with no bound items gives an empty list, and empty stacks are filtered out.
     */
    private static List<ItemStack> foods(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.getTag(tag)
                .map(items -> items.stream()
                        .map(holder -> holder.value().getDefaultInstance())
                        .filter(stack -> !stack.isEmpty())
                        .toList())
                .orElse(List.of());
    }

    private static ItemStack spawnEgg(ResourceLocation entityId) {
        // For example, tfc:cow maps to tfc:spawn_egg/cow.
        ResourceLocation eggId = tfc("spawn_egg/" + entityId.getPath());
        Item item = BuiltInRegistries.ITEM.get(eggId);
        return item == Items.AIR ? ItemStack.EMPTY : item.getDefaultInstance();
    }

    private static ResourceLocation tfc(String path) {
        return ResourceLocation.fromNamespaceAndPath("tfc", path);
    }
}
