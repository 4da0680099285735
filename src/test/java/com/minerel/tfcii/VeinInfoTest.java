/*
 * Checks ore vein data from TfcVeinInfoLoader.load and the Ore Veins pages. Each test fills the
 * instance's configured-feature registry through add. It then either opens a server world with
 * that registry or sets a client level over it, and the loader reads what the test set up.
 */
package com.minerel.tfcii;

import static com.minerel.tfcii.TestWorld.tfc;
import static com.minerel.tfcii.TestWorld.weighted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minerel.tfcii.compat.jei.recipe.VeinInfo;
import com.minerel.tfcii.data.TfcVeinInfoLoader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dries007.tfc.util.collections.IWeighted;
import net.dries007.tfc.world.feature.vein.ClusterVeinConfig;
import net.dries007.tfc.world.feature.vein.DiscVeinConfig;
import net.dries007.tfc.world.feature.vein.IVeinConfig;
import net.dries007.tfc.world.feature.vein.Indicator;
import net.dries007.tfc.world.feature.vein.KaolinDiscVeinFeature;
import net.dries007.tfc.world.feature.vein.PipeVeinConfig;
import net.dries007.tfc.world.feature.vein.VeinConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.fml.loading.FMLLoader;

class VeinInfoTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with a new, empty
     * registry.
     */
    private final Registry<ConfiguredFeature<?, ?>> features = new Registry<>(Registries.CONFIGURED_FEATURE, null);

    @BeforeEach
    void loadMods() {
        FMLLoader.load();
    }

    @Test
    void oreVeinPagesShowEachVeinButTheHiddenOnes() {
        final VeinConfig copper = vein(Map.of(block("rock/raw/granite"), weighted("ore/normal_native_copper/granite", 1.0)));
        add("vein/normal_native_copper", new Feature<>(), new ClusterVeinConfig(copper));
        add("vein/graphite", new Feature<>(), new DiscVeinConfig(vein(Map.of(block("rock/raw/basalt"), weighted("ore/graphite/basalt", 1.0)))));
        // These four pipe veins must be hidden although their configs are ordinary, so hiding goes
        // by id.
        for (final String hidden : List.of("vein/granite_dike", "vein/diorite_dike", "vein/gabbro_dike", "vein/gravel")) {
            add(hidden, new Feature<>(), new PipeVeinConfig(copper));
        }
        // Its config is an ordinary disc, so the KaolinDiscVeinFeature is what keeps this vein off
        // the Ore Veins pages.
        add("vein/kaolin_disc", new KaolinDiscVeinFeature(), new DiscVeinConfig(copper));
        TestWorld.open(features);

        final String pages = TestWorld.pages();
        // Cuts the text between the Ore Veins and Kaolin Clay headers, which relies on that
        // category order.
        final String veins = pages.substring(pages.indexOf("Category \"Ore Veins\""), pages.indexOf("Category \"Kaolin Clay\""));
        // Two pages, copper and graphite, remain of the seven veins added.
        assertTrue(veins.contains("Recipe 2 of 2"), veins);
        assertFalse(veins.contains("dike") || veins.contains("gravel") || veins.contains("kaolin"), veins);
        final String page = TestWorld.recipe(pages, "vein/normal_native_copper");
        // Rarity 60 and Y -32 to 100 come from vein(), and the indicator's small native copper
        // fills the catalyst slot.
        TestWorld.assertShows(page,
            "slot OUTPUT at 4,14: tfc:ore/normal_native_copper\n      tooltip: Share of the vein: 100.0%",
            "slot CATALYST at 16,43: tfc:ore/small_native_copper",
            "slot INPUT at 4,64: tfc:rock/raw/granite",
            "text at 98,16: Cluster",
            "text at 40,37: Rarity: 1 in 60",
            "text at 40,51: Y: -32 to 100");
    }

    @Test
    void oreSamplesWeighEachStepByItsDropsAndKeepTheFiveHeaviestOverRawHostRocks() {
        // rich hematite from this block counts twice
        BuiltInRegistries.BLOCK.register(tfc("ore/double_hematite/granite"), new Block().dropping(tfc("ore/rich_hematite"), 2));
        final IWeighted<BlockState> ores = weighted("ore/graphite/granite", 5.0, "ore/poor_native_copper/granite", 10.0,
            "ore/normal_native_copper/granite", 20.0, "ore/rich_native_copper/granite", 5.0, "ore/poor_cassiterite/granite", 15.0,
            "ore/normal_hematite/granite", 30.0, "ore/double_hematite/granite", 9.0);
        // Two granite rocks share the same weights and basalt adds one hematite, so the loader
        // must add weights across rocks by what each ore block drops.
        final Map<Block, IWeighted<BlockState>> states = new LinkedHashMap<>();
        states.put(block("rock/raw/granite"), ores);
        states.put(block("rock/hardened/granite"), ores);
        states.put(block("rock/hardened/basalt"), weighted("ore/normal_hematite/basalt", 1.0));
        add("vein/mixed", new Feature<>(), new ClusterVeinConfig(vein(states)));
        TestWorld.open(features);

        final VeinInfo vein = TfcVeinInfoLoader.load().getFirst();
        // per granite rock: 5 + 10 + 20 + 5 + 15 + 30 + 2 * 9 = 103, twice, and one normal hematite in basalt
        final float total = 2 * 103 + 1;
        // Summed per drop: normal hematite 30+30+1 = 61, normal native copper 40, rich hematite
        // 2×9×2 = 36, poor cassiterite 30, poor native copper 20; graphite and rich native copper,
        // at 10 each, fall outside the five heaviest.
        assertEquals(List.of("ore/normal_hematite", "ore/normal_native_copper", "ore/rich_hematite", "ore/poor_cassiterite", "ore/poor_native_copper"),
            vein.representativeOres().stream().map(sample -> path(sample.stack())).toList());
        // 61 of 207 is about 29.5%.
        assertEquals(100 * 61 / total, vein.representativeOres().getFirst().weightPercent(), 1e-4);
        // 36 of 207 is about 17.4%, with the double drop counted twice per rock.
        assertEquals(100 * 36 / total, vein.representativeOres().get(2).weightPercent(), 1e-4);
        // The small ore comes from the sample's own ore, not from the vein's indicator, which is
        // native copper.
        assertEquals("ore/small_hematite", path(vein.representativeOres().getFirst().smallOre()));
        // Host rocks are raw rocks, each listed once: hardened granite folds into raw granite and
        // hardened basalt into raw basalt, although no raw basalt is in the config.
        assertEquals(List.of("rock/raw/granite", "rock/raw/basalt"), vein.hostRocks().stream().map(VeinInfoTest::path).toList());
        assertEquals("ore/small_native_copper", path(vein.indicator()));
        // 12 is the depth given to the Indicator in vein().
        assertEquals(12, vein.indicatorDepth());
    }

    @Test
    void veinTypeFollowsTheConfigAndAClientLevelGivesNoOreSamples() {
        final VeinConfig copper = vein(Map.of(block("rock/raw/granite"), weighted("ore/normal_native_copper/granite", 1.0)));
        add("vein/a", new Feature<>(), new ClusterVeinConfig(copper));
        add("vein/b", new Feature<>(), new DiscVeinConfig(copper));
        add("vein/c", new Feature<>(), new PipeVeinConfig(copper));
        add("vein/d", new Feature<>(), new OtherVeinConfig(copper));
        // Sets a client level that holds the features instead of opening a server world; from it
        // the loader still yields veins.
        Minecraft.getInstance().level = new ClientLevel(new RegistryAccess(features));

        final List<VeinInfo> veins = TfcVeinInfoLoader.load();
        // The type follows the config class: cluster, disc, pipe, and OTHER for the test's own
        // config record.
        assertEquals(List.of(VeinInfo.Type.CLUSTER, VeinInfo.Type.DISC, VeinInfo.Type.PIPE, VeinInfo.Type.OTHER), veins.stream().map(VeinInfo::type).toList());
        // Each vein still has its one host rock, granite, but no ore samples.
        assertTrue(veins.stream().allMatch(vein -> vein.representativeOres().isEmpty() && vein.hostRocks().size() == 1), veins.toString());
    }

    private <C extends IVeinConfig> void add(String path, Feature<C> feature, C config) {
        features.register(tfc(path), new ConfiguredFeature<>(feature, config));
    }

    private static VeinConfig vein(Map<Block, IWeighted<BlockState>> states) {
        // Every vein in these tests shares this: an indicator at depth 12 showing small native
        // copper, rarity 60, and a Y range of -32 to 100.
        return new VeinConfig(states, Optional.of(new Indicator(12, weighted("ore/small_native_copper", 1.0))), 60, -32, 100);
    }

    private static Block block(String path) {
        return BuiltInRegistries.BLOCK.get(tfc(path));
    }

    /**
     * Returns the path without its namespace; every item compared here is under tfc.
     */
    private static String path(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
    }

    /**
     * An IVeinConfig that is none of cluster, disc or pipe, used to reach the OTHER type.
     */
    private record OtherVeinConfig(VeinConfig config) implements IVeinConfig {}
}
