/*
 * Builds one TreeInfo per TFC Wood, adding each wood's forest entry from the configured feature
 * registry and its sapling growth time, and returns them sorted by wood name. Without an
 * integrated server or client level, forest entries stay empty.
 */
package com.minerel.tfcii.data;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.recipe.TreeInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.dries007.tfc.common.blocks.wood.TFCSaplingBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.world.feature.tree.ForestConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TfcTreeInfoLoader {

    private TfcTreeInfoLoader() {}

    public static List<TreeInfo> load() {
        Optional<Registry<ConfiguredFeature<?, ?>>> configuredFeatures = getConfiguredFeatures();
        List<TreeInfo> recipes = new ArrayList<>();

        // Each Wood yields exactly one TreeInfo, whether or not a forest entry or growth time is
        // found.
        for (Wood wood : Wood.values()) {
            Block log = wood.getBlock(Wood.BlockType.LOG).get();
            Block sapling = wood.getBlock(Wood.BlockType.SAPLING).get();
            Optional<ForestConfig.Entry> forestEntry = configuredFeatures.flatMap(registry -> findForestEntry(registry, wood));
            // -1 marks a sapling that is not a TFCSaplingBlock, so no growth time is known.
            long growthTicks = sapling instanceof TFCSaplingBlock tfcSapling ? tfcSapling.getTicksToGrow() : -1L;

            recipes.add(new TreeInfo(
                    wood,
                    log.asItem().getDefaultInstance(),
                    sapling.asItem().getDefaultInstance(),
                    forestEntry,
                    growthTicks));
        }

        // Sorting by serialized name gives a fixed alphabetical order independent of enum
        // declaration order; the copy then makes the result unmodifiable.
        recipes.sort(Comparator.comparing(recipe -> recipe.wood().getSerializedName()));
        return List.copyOf(recipes);
    }

    private static Optional<ForestConfig.Entry> findForestEntry(Registry<ConfiguredFeature<?, ?>> registry, Wood wood) {
        // A wood serialized as "x" is looked up as tfc:tree/x_entry.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("tfc", "tree/" + wood.getSerializedName() + "_entry");
        ConfiguredFeature<?, ?> feature = registry.get(id);
        // An absent id or a feature whose config is not a forest entry both give empty.
        if (feature != null && feature.config() instanceof ForestConfig.Entry entry) {
            return Optional.of(entry);
        }
        return Optional.empty();
    }

    private static Optional<Registry<ConfiguredFeature<?, ?>>> getConfiguredFeatures() {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        // The integrated server is preferred; on a remote client the level's registry is used,
        // which may itself be absent.
        if (server != null) {
            return Optional.of(server.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE));
        }
        if (minecraft.level != null) {
            return minecraft.level.registryAccess().registry(Registries.CONFIGURED_FEATURE);
        }
        Tfcii.LOGGER.warn("TFC configured feature registry is unavailable; wild tree conditions will be omitted.");
        return Optional.empty();
    }
}
