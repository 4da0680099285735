/*
 * Registers two tree features, an oak one and a birch one, both with forest entries as configs. It
 * checks the records TfcTreeInfoLoader.load returns, in order: wood, forest entry, growth ticks,
 * and the birch log and sapling items.
 */
package com.minerel.tfcii;

import static com.minerel.tfcii.TestWorld.tfc;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.minerel.tfcii.compat.jei.recipe.TreeInfo;
import com.minerel.tfcii.data.TfcTreeInfoLoader;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.world.feature.tree.ForestConfig;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;

class TreeInfoTest {
    @Test
    void eachWoodHasItsLogSaplingGrowthAndForestEntryWhereOneExists() {
        final ForestConfig.Entry oakEntry = new ForestConfig.Entry(150, 400, 2, 20);
        final Registry<ConfiguredFeature<?, ?>> features = new Registry<>(Registries.CONFIGURED_FEATURE, null);
        features.register(tfc("tree/oak_entry"), new ConfiguredFeature<>(new Feature<>(), oakEntry));
        // Birch's feature also carries an Entry, yet birch is expected to have no forest entry, so
        // the feature's id, not only its config type, decides which entry is used.
        features.register(tfc("tree/birch"), new ConfiguredFeature<>(new Feature<>(), new ForestConfig.Entry(0, 100, 0, 10)));
        TestWorld.open(features);

        final List<TreeInfo> trees = TfcTreeInfoLoader.load();
        // Birch comes before oak although oak was registered first, so the order is not
        // registration order.
        assertEquals(List.of(Wood.BIRCH, Wood.OAK), trees.stream().map(TreeInfo::wood).toList());
        assertEquals(List.of(Optional.empty(), Optional.of(oakEntry)), trees.stream().map(TreeInfo::forestEntry).toList());
        // Growth is counted in ticks at 24000 per day: 5 days for birch and 7 for oak.
        assertEquals(List.of(5 * 24000L, 7 * 24000L), trees.stream().map(TreeInfo::growthTicks).toList());
        assertEquals(List.of("tfc:wood/log/birch", "tfc:wood/sapling/birch"),
            List.of(BuiltInRegistries.ITEM.getKey(trees.getFirst().log().getItem()).toString(), BuiltInRegistries.ITEM.getKey(trees.getFirst().sapling().getItem()).toString()));
    }
}
