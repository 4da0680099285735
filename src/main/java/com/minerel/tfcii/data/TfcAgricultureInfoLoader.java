/*
 * Builds the display records for crops and fruit plants from the TerraFirmaCraft registries.
 * loadCrops first walks every Crop constant, collecting seed, product, wild crop item, climate,
 * placement needs and nutrient values, then scans the block registry for other ICropBlock blocks.
 * loadFruits does the same for fruit trees, the banana, both bush kinds and the cranberry bush,
 * then adds any remaining PlantableInfo block items. Both take wild spawning climate from the
 * placed-feature registry that getPlacedFeatures finds, so that data is present only while a world
 * is loaded. Each result is sorted by id and returned as an unmodifiable list.
 */
package com.minerel.tfcii.data;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.recipe.CropInfo;
import com.minerel.tfcii.compat.jei.recipe.CropInfo.Requirement;
import com.minerel.tfcii.compat.jei.recipe.FruitInfo;
import com.minerel.tfcii.compat.jei.recipe.FruitInfo.Type;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.crop.ClimbingCropBlock;
import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.blocks.crop.DoubleCropBlock;
import net.dries007.tfc.common.blocks.crop.FloodedCropBlock;
import net.dries007.tfc.common.blocks.crop.ICropBlock;
import net.dries007.tfc.common.blocks.crop.IPickableCrop;
import net.dries007.tfc.common.blocks.crop.SpreadingCropBlock;
import net.dries007.tfc.common.blocks.plant.fruit.FruitBlocks.SpreadingBush;
import net.dries007.tfc.common.blocks.plant.fruit.FruitBlocks.StationaryBush;
import net.dries007.tfc.common.blocks.plant.fruit.FruitBlocks.Tree;
import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.common.items.PlantableInfo;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.climate.ClimateRange;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class TfcAgricultureInfoLoader {

    /**
     * Holds only static methods, so the private constructor prevents instances.
     */
    private TfcAgricultureInfoLoader() {
    }

    public static List<CropInfo> loadCrops() {
        // The registry is looked up once per call and shared by both loops; when it is empty,
        // every crop's wild climate stays empty.
        Optional<Registry<PlacedFeature>> placedFeatures = getPlacedFeatures();
        List<CropInfo> recipes = new ArrayList<>();
        // Records the blocks handled by the enum loop so the registry scan below skips them
        // instead of adding a second, less complete record.
        Set<Block> knownCropBlocks = new HashSet<>();

        for (Crop crop : Crop.values()) {
            ItemStack seed = TFCItems.CROP_SEEDS.get(crop).get().getDefaultInstance();
            ItemStack product = cropProduct(crop);
            ItemStack wildCrop = TFCBlocks.WILD_CROPS.get(crop).get().asItem().getDefaultInstance();
            Block cropBlock = TFCBlocks.CROPS.get(crop).get();
            List<Requirement> requirements = cropRequirements(cropBlock);

            // For example, a crop whose serialized name is "barley" looks up
            // tfc:plant/wild_crop/barley_patch; if that feature is absent, findClimate returns
            // empty.
            ResourceLocation wildId = tfc("plant/wild_crop/" + crop.getSerializedName() + "_patch");
            Optional<ClimatePlacement> wildClimate = placedFeatures
                    .flatMap(registry -> findClimate(registry, wildId));

            knownCropBlocks.add(cropBlock);
            // An empty product becomes an empty list, so the record never holds an empty stack.
            recipes.add(new CropInfo(
                    BuiltInRegistries.BLOCK.getKey(cropBlock),
                    seed,
                    wildCrop,
                    product.isEmpty() ? List.of() : List.of(product),
                    crop.getClimateRange().get(),
                    wildClimate,
                    requirements,
                    crop.getNitrogen(),
                    crop.getPhosphorous(),
                    crop.getPotassium()));
        }

        for (Block block : BuiltInRegistries.BLOCK) {
            // Set.add returns false for blocks already recorded, so this one test both skips enum
            // crops and marks each new block as seen.
            if (!(block instanceof ICropBlock cropApi) || !knownCropBlocks.add(block)) {
                continue;
            }

            // Crops found only in the registry need a seed item to be shown; without one they are
            // logged and dropped.
            ItemStack seed = findSeed(block);
            if (seed.isEmpty()) {
                Tfcii.LOGGER.warn("Crop {} has no registered seed item and will be omitted.",
                        BuiltInRegistries.BLOCK.getKey(block));
                continue;
            }

            // Registry-only crops have no wild item, no product and no wild climate, because no
            // feature id can be derived for them.
            recipes.add(new CropInfo(
                    BuiltInRegistries.BLOCK.getKey(block),
                    seed,
                    ItemStack.EMPTY,
                    List.of(),
                    cropApi.getClimateRange(),
                    Optional.empty(),
                    cropRequirements(block),
                    cropApi.getNForGrowth(),
                    cropApi.getPForGrowth(),
                    cropApi.getKForGrowth()));
        }

        // Sorting by the id string makes the order independent of enum and registry order, for
        // example tfc:barley before tfc:wheat.
        recipes.sort(Comparator.comparing(recipe -> recipe.id().toString()));
        return List.copyOf(recipes);
    }

    public static List<FruitInfo> loadFruits() {
        Optional<Registry<PlacedFeature>> placedFeatures = getPlacedFeatures();
        List<FruitInfo> recipes = new ArrayList<>();

        for (Tree tree : Tree.values()) {
            String name = tree.getSerializedName();
            addFruit(recipes,
                    TFCBlocks.FRUIT_TREE_SAPLINGS.get(tree).get(),
                    food(name),
                    Type.TREE,
                    placedFeatures,
                    List.of(tfc("plant/" + name)));
        }

        addFruit(recipes, TFCBlocks.BANANA_SAPLING.get(), food("banana"), Type.BANANA,
                placedFeatures, List.of(tfc("plant/banana")));

        for (SpreadingBush bush : SpreadingBush.values()) {
            // The lowercased constant name is used here, not a serialized name, both for the food
            // id and for the feature ids.
            String name = bush.name().toLowerCase(Locale.ROOT);
            addFruit(recipes,
                    TFCBlocks.SPREADING_BUSHES.get(bush).get(),
                    food(name),
                    Type.SPREADING_BUSH,
                    placedFeatures,
                    List.of(tfc("plant/" + name + "_bush")));
        }

        for (StationaryBush bush : StationaryBush.values()) {
            String name = bush.name().toLowerCase(Locale.ROOT);
            // The patch feature is listed before the single bush, and addFruit uses the first of
            // these that has a climate placement.
            addFruit(recipes,
                    TFCBlocks.STATIONARY_BUSHES.get(bush).get(),
                    food(name),
                    Type.STATIONARY_BUSH,
                    placedFeatures,
                    List.of(tfc("plant/" + name + "_bush_patch"),
                            tfc("plant/" + name + "_bush")));
        }

        addFruit(recipes, TFCBlocks.CRANBERRY_BUSH.get(), food("cranberry"),
                Type.WATERLOGGED_BUSH, placedFeatures,
                List.of(tfc("plant/cranberry_bush_patch"), tfc("plant/cranberry_bush")));

        // Holds only the plant items that addFruit actually recorded, so the registry scan below
        // can skip them.
        Set<Item> knownFruitPlants = recipes.stream()
                .map(FruitInfo::plant)
                .map(ItemStack::getItem)
                .collect(Collectors.toSet());

        for (Item item : BuiltInRegistries.ITEM) {
            // An item must be both a PlantableInfo and a BlockItem; Set.add returning false skips
            // plants already recorded.
            if (!(item instanceof PlantableInfo)
                    || !(item instanceof BlockItem blockItem)
                    || !knownFruitPlants.add(item)) {
                continue;
            }

            // These plants have no known fruit and no feature ids, so their fruit is empty and
            // their wild climate is always empty.
            addFruit(recipes, blockItem.getBlock(), ItemStack.EMPTY, Type.OTHER,
                    placedFeatures, List.of());
        }

        recipes.sort(Comparator.comparing(recipe -> recipe.id().toString()));
        return List.copyOf(recipes);
    }

    /**
     * Resolves the plant's item from its block and reads cultivation climate, lifecycle and growth
     * time from its PlantableInfo. If the item lacks PlantableInfo, or the climate or lifecycle is
     * null, it logs a warning and adds nothing.
     */
    private static void addFruit(List<FruitInfo> recipes, Block plantBlock, ItemStack fruit,
                                 Type type, Optional<Registry<PlacedFeature>> placedFeatures,
                                 List<ResourceLocation> wildIds) {

        ItemStack plant = plantBlock.asItem().getDefaultInstance();
        if (!(plant.getItem() instanceof PlantableInfo plantable)) {
            Tfcii.LOGGER.warn("TFC fruit plant {} does not expose PlantableInfo and will be omitted.",
                    BuiltInRegistries.BLOCK.getKey(plantBlock));
            return;
        }

        ClimateRange cultivationClimate = plantable.getClimateRangeInfo();
        List<Lifecycle> lifecycle = plantable.getLifecycleInfo();
        if (cultivationClimate == null || lifecycle == null) {
            Tfcii.LOGGER.warn("Fruit plant {} has incomplete TFC display data and will be omitted.",
                    BuiltInRegistries.BLOCK.getKey(plantBlock));
            return;
        }

        // Feature ids are tried in list order and the first one with a climate placement wins; an
        // empty list or an absent registry gives an empty result.
        Optional<ClimatePlacement> wildClimate = placedFeatures.flatMap(registry -> wildIds.stream()
                .map(id -> findClimate(registry, id))
                .flatMap(Optional::stream)
                .findFirst());

        recipes.add(new FruitInfo(
                BuiltInRegistries.BLOCK.getKey(plantBlock),
                plant,
                fruit,
                type,
                cultivationClimate,
                wildClimate,
                lifecycle,
                plantable.getGrowthTimeInfo()));
    }

    /**
     * Derives placement needs from the block's class alone; one block can match several checks,
     * and the list order follows the order of these checks.
     */
    private static List<Requirement> cropRequirements(Block cropBlock) {
        List<Requirement> requirements = new ArrayList<>();
        if (cropBlock instanceof FloodedCropBlock) {
            requirements.add(Requirement.WATERLOGGED);
        }
        if (cropBlock instanceof ClimbingCropBlock) {
            requirements.add(Requirement.SUPPORT);
        }
        if (cropBlock instanceof DoubleCropBlock) {
            requirements.add(Requirement.TWO_BLOCKS);
        }
        if (cropBlock instanceof SpreadingCropBlock) {
            requirements.add(Requirement.SPREADING);
        }
        if (cropBlock instanceof IPickableCrop) {
            requirements.add(Requirement.REPEAT_HARVEST);
        }
        return List.copyOf(requirements);
    }

    /**
     * Linear scan of the whole item registry on every call, taking the first ItemNameBlockItem
     * that places this block; it returns EMPTY when none does.
     */
    private static ItemStack findSeed(Block cropBlock) {
        return BuiltInRegistries.ITEM.stream()
                .filter(ItemNameBlockItem.class::isInstance)
                .map(ItemNameBlockItem.class::cast)
                .filter(item -> item.getBlock() == cropBlock)
                .map(Item::getDefaultInstance)
                .findFirst()
                .orElse(ItemStack.EMPTY);
    }

    /**
     * Pumpkin and melon products are the blocks' own items, the four listed crops use a top-level
     * tfc item, and every other crop uses tfc:food/<name>.
     */
    private static ItemStack cropProduct(Crop crop) {
        return switch (crop) {
            case PUMPKIN -> TFCBlocks.PUMPKIN.get().asItem().getDefaultInstance();
            case MELON -> TFCBlocks.MELON.get().asItem().getDefaultInstance();
            case CANOLA, ALFALFA, JUTE, PAPYRUS -> item(tfc(crop.getSerializedName()));
            default -> food(crop.getSerializedName());
        };
    }

    private static ItemStack food(String name) {
        return item(tfc("food/" + name));
    }

    /**
     * An unknown id resolves to air in the item registry, and air is turned into EMPTY so callers
     * can test isEmpty.
     */
    private static ItemStack item(ResourceLocation id) {
        Item item = BuiltInRegistries.ITEM.get(id);
        return item == Items.AIR ? ItemStack.EMPTY : item.getDefaultInstance();
    }

    /**
     * Returns empty when the feature is absent; otherwise it takes only the first ClimatePlacement
     * among the feature's placement modifiers.
     */
    private static Optional<ClimatePlacement> findClimate(Registry<PlacedFeature> registry, ResourceLocation id) {
        PlacedFeature feature = registry.get(id);
        if (feature == null) {
            return Optional.empty();
        }
        return feature.placement().stream()
                .filter(ClimatePlacement.class::isInstance)
                .map(ClimatePlacement.class::cast)
                .findFirst();
    }

    /**
     * Prefers the integrated server's registry and falls back to the client level's registry,
     * which may lack placed features; with neither, it warns once per call and returns empty.
     */
    private static Optional<Registry<PlacedFeature>> getPlacedFeatures() {
        var minecraft = Minecraft.getInstance();
        var server = minecraft.getSingleplayerServer();
        if (server != null) {
            return Optional.of(server.registryAccess().registryOrThrow(Registries.PLACED_FEATURE));
        }
        if (minecraft.level != null) {
            return minecraft.level.registryAccess().registry(Registries.PLACED_FEATURE);
        }
        Tfcii.LOGGER.warn("TFC placed feature registry is unavailable; wild agriculture conditions will be omitted.");
        return Optional.empty();
    }

    private static ResourceLocation tfc(String path) {
        return ResourceLocation.fromNamespaceAndPath("tfc", path);
    }
}
