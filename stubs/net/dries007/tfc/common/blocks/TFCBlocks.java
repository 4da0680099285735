// Stand-in for TerraFirmaCraft's TFCBlocks (stubs/): its blocks, each held by id as NeoForge's deferred holders do, and registered when TFC loads.
package net.dries007.tfc.common.blocks;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.blocks.plant.fruit.FruitBlocks;
import net.dries007.tfc.common.blocks.wood.TFCSaplingBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.items.PlantableBlockItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public final class TFCBlocks {
    /**
     * Only three rocks and a handful of ores are listed, far fewer than TFC registers.
     */
    public static final List<String> ROCKS = List.of("granite", "basalt", "limestone");
    public static final List<String> GRADES = List.of("poor", "normal", "rich");
    public static final List<String> GRADED_ORES = List.of("native_copper", "hematite", "cassiterite");
    public static final List<String> ORES = List.of("graphite", "lapis_lazuli");

    public static final Map<Crop, Id> CROPS = holders(Crop.class, crop -> "crop/" + crop.getSerializedName());
    public static final Map<Crop, Id> WILD_CROPS = holders(Crop.class, crop -> "wild_crop/" + crop.getSerializedName());
    public static final Id PUMPKIN = holder("pumpkin");
    public static final Id MELON = holder("melon");
    public static final Map<FruitBlocks.Tree, Id> FRUIT_TREE_SAPLINGS = holders(FruitBlocks.Tree.class, tree -> "plant/" + tree.getSerializedName() + "_sapling");
    public static final Id BANANA_SAPLING = holder("plant/banana_sapling");
    public static final Map<FruitBlocks.SpreadingBush, Id> SPREADING_BUSHES = holders(FruitBlocks.SpreadingBush.class, TFCBlocks::bushPath);
    public static final Map<FruitBlocks.StationaryBush, Id> STATIONARY_BUSHES = holders(FruitBlocks.StationaryBush.class, TFCBlocks::bushPath);
    public static final Id CRANBERRY_BUSH = holder("plant/cranberry_bush");
    public static final Map<Wood, Map<Wood.BlockType, Id>> WOODS = new EnumMap<>(Wood.class);

    static {
        for (final Wood wood : Wood.values()) {
            WOODS.put(wood, holders(Wood.BlockType.class, type -> "wood/" + type.name().toLowerCase(Locale.ROOT) + "/" + wood.getSerializedName()));
        }
    }

    private TFCBlocks() {}

    public static void register() {
        for (final Crop crop : Crop.values()) {
            register(CROPS.get(crop), crop.create());
            // Wild crops are plain Block instances here, whereas TFC gives wild crops their own
            // block classes.
            registerWithItem(WILD_CROPS.get(crop), new Block());
        }
        registerWithItem(PUMPKIN, new Block());
        registerWithItem(MELON, new Block());
        for (final FruitBlocks.Tree tree : FruitBlocks.Tree.values()) {
            registerPlant(FRUIT_TREE_SAPLINGS.get(tree), tree.plant());
        }
        registerPlant(BANANA_SAPLING, FruitBlocks.BANANA);
        for (final FruitBlocks.SpreadingBush bush : FruitBlocks.SpreadingBush.values()) {
            registerPlant(SPREADING_BUSHES.get(bush), bush.plant());
        }
        for (final FruitBlocks.StationaryBush bush : FruitBlocks.StationaryBush.values()) {
            registerPlant(STATIONARY_BUSHES.get(bush), bush.plant());
        }
        registerPlant(CRANBERRY_BUSH, FruitBlocks.CRANBERRY);
        for (final String name : List.of("kaolin_clay_grass", "red_kaolin_clay", "pink_kaolin_clay", "white_kaolin_clay", "plant/blood_lily")) {
            registerWithItem(holder(name), new Block());
        }
        for (final String rock : ROCKS) {
            registerWithItem(holder("rock/raw/" + rock), new Block());
            registerWithItem(holder("rock/hardened/" + rock), new Block());
            for (final String ore : GRADED_ORES) {
                for (final String grade : GRADES) {
                    register(holder("ore/" + grade + "_" + ore + "/" + rock), new Block().dropping(tfc("ore/" + grade + "_" + ore), 1));
                }
            }
            for (final String ore : ORES) {
                register(holder("ore/" + ore + "/" + rock), new Block().dropping(tfc("ore/" + ore), 1));
            }
        }
        for (final String ore : GRADED_ORES) {
            registerWithItem(holder("ore/small_" + ore), new Block());
        }
        for (final Wood wood : Wood.values()) {
            // Of each wood's block types, only the log and the sapling are registered, although
            // WOODS holds an id for every type. TFC registers all of them.
            registerWithItem(WOODS.get(wood).get(Wood.BlockType.LOG), new Block());
            registerWithItem(WOODS.get(wood).get(Wood.BlockType.SAPLING), new TFCSaplingBlock(wood.daysToGrow()));
        }
    }

    private static Block register(Id holder, Block block) {
        return BuiltInRegistries.BLOCK.register(holder.id(), block);
    }

    private static void registerWithItem(Id holder, Block block) {
        BuiltInRegistries.ITEM.register(holder.id(), new BlockItem(register(holder, block)));
    }

    private static void registerPlant(Id holder, FruitBlocks.Plant plant) {
        BuiltInRegistries.ITEM.register(holder.id(), new PlantableBlockItem(register(holder, new Block()), plant));
    }

    private static String bushPath(Enum<?> bush) {
        return "plant/" + bush.name().toLowerCase(Locale.ROOT) + "_bush";
    }

    private static Id holder(String path) {
        return new Id(tfc(path));
    }

    private static <K extends Enum<K>> Map<K, Id> holders(Class<K> keys, Function<K, String> path) {
        final Map<K, Id> holders = new EnumMap<>(keys);
        Arrays.stream(keys.getEnumConstants()).forEach(key -> holders.put(key, holder(path.apply(key))));
        return holders;
    }

    private static ResourceLocation tfc(String path) {
        return ResourceLocation.fromNamespaceAndPath("tfc", path);
    }

    /** A block held by its id, found in the registry once it is registered. */
    public record Id(ResourceLocation id) implements Supplier<Block> {
        @Override
        public Block get() {
            return BuiltInRegistries.BLOCK.get(id);
        }
    }
}
