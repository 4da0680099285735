/*
 * Builds the list of vein descriptions shown as JEI vein info recipes from the game's
 * configured-feature registry. load picks the registry source, loadFromConfiguredFeatures filters
 * and sorts the vein features, and createVeinInfo assembles one VeinInfo per feature. Ore samples
 * come from simulated block drops, which need a ServerLevel. With only a client level, the level
 * passed on is null and every vein gets an empty ore list. Helper methods map TFC block and item
 * ids to their raw-rock and small-ore counterparts by rewriting registry paths.
 */
package com.minerel.tfcii.data;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.recipe.VeinInfo;
import com.mojang.datafixers.util.Pair;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.dries007.tfc.util.collections.IWeighted;
import net.dries007.tfc.world.feature.vein.ClusterVeinConfig;
import net.dries007.tfc.world.feature.vein.DiscVeinConfig;
import net.dries007.tfc.world.feature.vein.IVeinConfig;
import net.dries007.tfc.world.feature.vein.Indicator;
import net.dries007.tfc.world.feature.vein.KaolinDiscVeinFeature;
import net.dries007.tfc.world.feature.vein.PipeVeinConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TfcVeinInfoLoader {
    private static final int REPRESENTATIVE_ORE_LIMIT = 5;
    private static final int HOST_ROCK_LIMIT = 24;
    /**
     * Feature ids listed here are skipped entirely and never produce a VeinInfo.
     */
    private static final Set<ResourceLocation> HIDDEN_FEATURES = Set.of(
        ResourceLocation.fromNamespaceAndPath("tfc", "vein/diorite_dike"),
        ResourceLocation.fromNamespaceAndPath("tfc", "vein/gabbro_dike"),
        ResourceLocation.fromNamespaceAndPath("tfc", "vein/granite_dike"),
        ResourceLocation.fromNamespaceAndPath("tfc", "vein/gravel")
    );

    private TfcVeinInfoLoader() {}

    /**
     * In singleplayer, the integrated server supplies both the registry and the overworld, so ore
     * drops can be computed. On a remote client, only the registry is read and ore samples stay
     * empty. With no level at all, the result is an empty list.
     */
    public static List<VeinInfo> load() {
        final Minecraft minecraft = Minecraft.getInstance();
        final MinecraftServer server = minecraft.getSingleplayerServer();
        if (server != null) {
            return loadFromConfiguredFeatures(server.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE), server.overworld());
        }
        if (minecraft.level != null) {
            return minecraft.level.registryAccess()
                .registry(Registries.CONFIGURED_FEATURE)
                .map(configuredFeatures -> loadFromConfiguredFeatures(configuredFeatures, null))
                .orElseGet(() -> {
                    Tfcii.LOGGER.warn("TFC configured feature registry is unavailable on the client; vein info recipes cannot be loaded.");
                    return List.of();
                });
        }
        return List.of();
    }

    /**
     * Keeps only features whose config is an IVeinConfig and drops kaolin disc features and hidden
     * ids. The result is sorted by the id's string form, so the order is stable regardless of
     * registry iteration order.
     */
    private static List<VeinInfo> loadFromConfiguredFeatures(Registry<ConfiguredFeature<?, ?>> configuredFeatures, @Nullable ServerLevel lootLevel) {
        return configuredFeatures.entrySet()
            .stream()
            .filter(entry -> entry.getValue().config() instanceof IVeinConfig)
            .filter(entry -> !(entry.getValue().feature() instanceof KaolinDiscVeinFeature))
            .filter(entry -> !HIDDEN_FEATURES.contains(entry.getKey().location()))
            .map(entry -> createVeinInfo(entry.getKey().location(), (IVeinConfig) entry.getValue().config(), lootLevel))
            .sorted(Comparator.comparing(vein -> vein.id().toString()))
            .toList();
    }

    private static VeinInfo createVeinInfo(ResourceLocation id, IVeinConfig config, @Nullable ServerLevel lootLevel) {
        final List<VeinInfo.OreSample> representativeOres = createOreSamples(config, lootLevel);
        final Indicator indicator = config.indicator();
        // The indicator icon is the first indicator state whose block has an item form; with no
        // indicator or no such state it is empty.
        final ItemStack indicatorStack = indicator == null ? ItemStack.EMPTY : indicator.states().values()
            .stream()
            .map(TfcVeinInfoLoader::toBlockItemStack)
            .filter(stack -> !stack.isEmpty())
            .findFirst()
            .orElse(ItemStack.EMPTY);
        // A depth of -1 marks a vein without an indicator.
        final int indicatorDepth = indicator == null ? -1 : indicator.depth();
        // Host rocks are the keys of the vein's state map, converted to raw rock items. The
        // UniqueItems filter runs before limit, so the cap of HOST_ROCK_LIMIT counts distinct
        // items.
        final List<ItemStack> hostRocks = config.config().states().keySet()
            .stream()
            .map(TfcVeinInfoLoader::toRawRockStack)
            .filter(stack -> !stack.isEmpty())
            .filter(new UniqueItems())
            .limit(HOST_ROCK_LIMIT)
            .toList();
        return new VeinInfo(
            id,
            veinType(config),
            representativeOres,
            indicatorStack,
            indicatorDepth,
            config.config().rarity(),
            config.minY(),
            config.maxY(),
            hostRocks
        );
    }

    private static VeinInfo.Type veinType(IVeinConfig config) {
        if (config instanceof PipeVeinConfig) {
            return VeinInfo.Type.PIPE;
        }
        if (config instanceof DiscVeinConfig) {
            return VeinInfo.Type.DISC;
        }
        if (config instanceof ClusterVeinConfig) {
            return VeinInfo.Type.CLUSTER;
        }
        return VeinInfo.Type.OTHER;
    }

    /**
     * Each drop's weight is the state's own weight times the stack count. The total sums over
     * every host rock and every item. As a result, the top REPRESENTATIVE_ORE_LIMIT samples are
     * given as a percentage of all drops and may add up to less than 100.
     */
    private static List<VeinInfo.OreSample> createOreSamples(IVeinConfig config, @Nullable ServerLevel lootLevel) {
        if (lootLevel == null) {
            return List.of();
        }
        Map<Item, MutableOreSample> samples = new LinkedHashMap<>();
        float totalWeight = 0;
        for (final IWeighted<BlockState> weightedStates : config.config().states().values()) {
            // Weighted values are cumulative; each state's own weight is the difference to the previous one
            double previousCumulativeWeight = 0;
            for (final Pair<BlockState, Double> weightedState : weightedStates.weightedValues()) {
                final double cumulativeWeight = weightedState.getSecond();
                // For cumulative values 0.3 then 1.0, the own weights are 0.3 and 0.7. max(0, ...)
                // keeps a non-increasing step from subtracting weight.
                final float weight = (float) Math.max(0, cumulativeWeight - previousCumulativeWeight);
                previousCumulativeWeight = cumulativeWeight;
                for (final ItemStack stack : lootDrops(weightedState.getFirst(), lootLevel)) {
                    final float dropWeight = weight * stack.getCount();
                    // The first stack seen for an item fixes its displayed stack and small ore.
                    // LinkedHashMap keeps first-seen order, which the stable sort preserves for
                    // equal weights.
                    samples.computeIfAbsent(stack.getItem(), item -> new MutableOreSample(stack.copyWithCount(1), toSmallOreStack(stack))).addWeight(dropWeight);
                    totalWeight += dropWeight;
                }
            }
        }
        final float finalTotalWeight = totalWeight;
        return samples.values()
            .stream()
            .sorted(Comparator.comparingDouble(MutableOreSample::weight).reversed())
            .limit(REPRESENTATIVE_ORE_LIMIT)
            .map(sample -> sample.toOreSample(finalTotalWeight))
            .toList();
    }

    private static List<ItemStack> lootDrops(BlockState state, ServerLevel lootLevel) {
        // Drops are rolled at BlockPos.ZERO with no block entity, using the given level's loot
        // context.
        return Block.getDrops(state, lootLevel, BlockPos.ZERO, null)
            .stream()
            .filter(stack -> !stack.isEmpty())
            .toList();
    }

    /**
     * Blocks without an item form yield AIR, which is turned into EMPTY so callers can filter it
     * out.
     */
    private static ItemStack toBlockItemStack(BlockState state) {
        final ItemStack stack = state.getBlock().asItem().getDefaultInstance();
        return stack.is(Items.AIR) ? ItemStack.EMPTY : stack;
    }

    /**
     * Drops the grade prefix before the first underscore. For example, tfc:ore/rich_x becomes
     * tfc:ore/small_x. An unknown id resolves to AIR in the defaulted item registry, and this
     * returns EMPTY. Returns EMPTY for non-TFC items, names without an underscore, or a missing
     * small ore.
     */
    private static ItemStack toSmallOreStack(ItemStack oreStack) {
        final ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(oreStack.getItem());
        if ("tfc".equals(itemId.getNamespace()) && itemId.getPath().startsWith("ore/")) {
            final String oreName = itemId.getPath().substring("ore/".length());
            final int gradeSeparator = oreName.indexOf('_');
            if (gradeSeparator > 0) {
                final ResourceLocation smallOreId = ResourceLocation.fromNamespaceAndPath("tfc", "ore/small_" + oreName.substring(gradeSeparator + 1));
                final Item smallOre = BuiltInRegistries.ITEM.get(smallOreId);
                if (smallOre != Items.AIR) {
                    return smallOre.getDefaultInstance();
                }
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * A TFC block path like rock/<variant>/<name> maps to tfc:rock/raw/<name>, so every variant of
     * one rock shows the same raw rock. Anything else falls back to the block's own item, or EMPTY
     * when it has none.
     */
    private static ItemStack toRawRockStack(Block block) {
        final ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);
        if ("tfc".equals(blockId.getNamespace())) {
            final String[] pathParts = blockId.getPath().split("/");
            if (pathParts.length >= 3 && "rock".equals(pathParts[0])) {
                final ResourceLocation rawRockId = ResourceLocation.fromNamespaceAndPath("tfc", "rock/raw/" + pathParts[2]);
                final Block rawRock = BuiltInRegistries.BLOCK.get(rawRockId);
                if (rawRock != Blocks.AIR) {
                    return rawRock.asItem().getDefaultInstance();
                }
            }
        }
        final ItemStack stack = block.asItem().getDefaultInstance();
        return stack.is(Items.AIR) ? ItemStack.EMPTY : stack;
    }

    /**
     * Accumulates the summed drop weight for one item while samples are being gathered.
     */
    private static final class MutableOreSample {
        private final ItemStack stack;
        private final ItemStack smallOre;
        private float weight;

        private MutableOreSample(ItemStack stack, ItemStack smallOre) {
            this.stack = stack;
            this.smallOre = smallOre;
        }

        private void addWeight(float weight) {
            this.weight += weight;
        }

        private float weight() {
            return weight;
        }

        private VeinInfo.OreSample toOreSample(float totalWeight) {
            // A zero total, such as when no drops were produced, gives 0% instead of dividing by
            // zero.
            final float weightPercent = totalWeight > 0 ? 100f * weight / totalWeight : 0;
            return new VeinInfo.OreSample(stack, weightPercent, smallOre);
        }
    }

    /**
     * Stateful filter that passes only the first stack of each item. A fresh instance is needed
     * per stream, because seen is never cleared.
     */
    private static final class UniqueItems implements Predicate<ItemStack> {
        private final Set<Item> seen = new HashSet<>();

        @Override
        public boolean test(ItemStack stack) {
            return seen.add(stack.getItem());
        }
    }
}
