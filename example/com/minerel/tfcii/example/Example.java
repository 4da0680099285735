/*
 * Boots the mod loader, gives the client a single-player server whose registries come from
 * world(), and prints the text that JeiRuntime.run builds from the plugin's recipe pages. It then
 * fixes the TFC calendar. For each of two languages, it builds TFC's calendar screen by reflection
 * and prints the first thing that screen's label pass draws. world() fills a configured-feature
 * registry with ore veins and a placed-feature registry with plant climate placements. vein()
 * reads every ore and rock block from BuiltInRegistries.BLOCK, and world() is only called after
 * FMLLoader.load() has run.
 */
package com.minerel.tfcii.example;

import com.minerel.tfcii.compat.jei.TFCIIJeiPlugin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.library.JeiRuntime;

import net.dries007.tfc.util.calendar.Calendar;
import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.collections.IWeighted;
import net.dries007.tfc.world.feature.vein.ClusterVeinConfig;
import net.dries007.tfc.world.feature.vein.DiscVeinConfig;
import net.dries007.tfc.world.feature.vein.Indicator;
import net.dries007.tfc.world.feature.vein.KaolinDiscVeinFeature;
import net.dries007.tfc.world.feature.vein.PipeVeinConfig;
import net.dries007.tfc.world.feature.vein.VeinConfig;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.fml.loading.FMLLoader;

/**
 * The start. The hosts (NeoForge, Minecraft, JEI) are stand-ins here, so this does their part: it builds a
 * single-player world, has the loader load the mods, runs the mod's JEI plugin and prints every page, then
 * opens TFC's calendar screen in English and in Chinese and prints its date line.
 */
public final class Example {
    private Example() {}

    public static void main(String[] args) throws ReflectiveOperationException {
        // Loading goes first because world(), on the next line, reads blocks from
        // BuiltInRegistries.BLOCK through vein() and state().
        FMLLoader.load();
        Minecraft.getInstance().setSingleplayerServer(new MinecraftServer(world()));
        System.out.println(JeiRuntime.run(new TFCIIJeiPlugin()));

        // The calendar is set once, before the loop, so both languages render the same moment: 44
        // days' worth of ticks, with a month length of 8.
        Calendars.get().setTimeAndMonthLength(44L * Calendar.TICKS_IN_DAY, 8);
        for (final String language : List.of("en_us", "zh_cn")) {
            // The language is switched before the screen is constructed and rendered, so each pass
            // works on a fresh screen under the newly selected language.
            Minecraft.getInstance().getLanguageManager().setSelected(language);
            // The class is found by name through the game class loader and initialised on load,
            // and it needs a public no-argument constructor. A missing class, constructor or
            // method reaches the caller as a ReflectiveOperationException thrown from main.
            final Object screen = Class.forName("net.dries007.tfc.client.screen.CalendarScreen", true, FMLLoader.getGameClassLoader())
                .getConstructor().newInstance();
            final GuiGraphics graphics = new GuiGraphics();
            // renderLabels is looked up as a public method taking (GuiGraphics, int, int) and is
            // called at offset 0,0. Whatever it draws is read back through graphics.drawn().
            screen.getClass().getMethod("renderLabels", GuiGraphics.class, int.class, int.class).invoke(screen, graphics, 0, 0);
            // Only the first drawn element is printed. getFirst throws if renderLabels drew
            // nothing.
            System.out.println("Calendar screen (" + language + "): " + graphics.drawn().getFirst().what());
        }
    }

    /** The world's generation registries: ore veins (one of them a hidden dike), the kaolin disc, and wild plants with their climate. */
    public static RegistryAccess world() {
        final Registry<ConfiguredFeature<?, ?>> configured = new Registry<>(Registries.CONFIGURED_FEATURE, null);
        // Native copper is a cluster vein in granite and basalt, with rarity 60, between y 40 and
        // 130. vein() gives it four replaceable blocks: the raw and hardened form of each rock.
        configured.register(tfc("vein/normal_native_copper"), new ConfiguredFeature<>(new Feature<>(),
            new ClusterVeinConfig(vein(List.of("granite", "basalt"), "native_copper", 60, 40, 130))));
        configured.register(tfc("vein/deep_cassiterite"), new ConfiguredFeature<>(new Feature<>(),
            new PipeVeinConfig(vein(List.of("granite", "limestone"), "cassiterite", 90, -32, 60))));
        // The dike is given an empty replacement map and Optional.empty() as its indicator, unlike
        // the veins built by vein().
        configured.register(tfc("vein/granite_dike"), new ConfiguredFeature<>(new Feature<>(),
            new DiscVeinConfig(new VeinConfig(Map.of(), Optional.empty(), 150, -64, 180))));
        // The kaolin disc is the only entry whose feature is a KaolinDiscVeinFeature; the others
        // use a plain Feature.
        configured.register(tfc("vein/kaolin_disc"), new ConfiguredFeature<>(new KaolinDiscVeinFeature(),
            new DiscVeinConfig(new VeinConfig(Map.of(), Optional.empty(), 50, 60, 100))));

        final Registry<PlacedFeature> placed = new Registry<>(Registries.PLACED_FEATURE, null);
        placed.register(tfc("plant/wild_crop/barley_patch"), new PlacedFeature(List.of(new ClimatePlacement(-8, 20, 90, 300, 0, 2))));
        placed.register(tfc("plant/wild_crop/rice_patch"), new PlacedFeature(List.of(new ClimatePlacement(15, 30, 250, 500, 1, 3))));
        // 15.5F is the only fractional value among the placements, so that parameter takes a
        // float.
        placed.register(tfc("plant/red_apple"), new PlacedFeature(List.of(new ClimatePlacement(1, 15.5F, 220, 400, 3, 4))));
        placed.register(tfc("plant/strawberry_bush_patch"), new PlacedFeature(List.of(new ClimatePlacement(2, 18, 120, 300, 0, 1))));
        placed.register(tfc("plant/cranberry_bush"), new PlacedFeature(List.of(new ClimatePlacement(-6, 10, 250, 500, 0, 2))));
        return new RegistryAccess(configured, placed);
    }

    /** A vein of a graded ore in the given rocks, placed where it replaces their raw and hardened forms, shown by its small ore. */
    private static VeinConfig vein(List<String> rocks, String ore, int rarity, int minY, int maxY) {
        // Keyed by the block a vein replaces. LinkedHashMap keeps the rocks in the order given,
        // with each rock's raw form entered before its hardened form.
        final Map<Block, IWeighted<BlockState>> states = new LinkedHashMap<>();
        for (final String rock : rocks) {
            // The grade weights 25, 60 and 15 add up to 100, so each one reads as a share out of
            // 100.
            final LinkedHashMap<BlockState, Double> grades = new LinkedHashMap<>();
            // Paths take the form ore/<grade>_<ore>/<rock>. For native copper in granite, the
            // first one is ore/poor_native_copper/granite, the same form TFCBlocks registers.
            grades.put(state("ore/poor_" + ore + "/" + rock), 25.0);
            grades.put(state("ore/normal_" + ore + "/" + rock), 60.0);
            grades.put(state("ore/rich_" + ore + "/" + rock), 15.0);
            // The raw and hardened forms of a rock each get their own IWeighted, built from the
            // same grade map.
            states.put(block("rock/raw/" + rock), IWeighted.of(grades));
            states.put(block("rock/hardened/" + rock), IWeighted.of(grades));
        }
        final LinkedHashMap<BlockState, Double> indicator = new LinkedHashMap<>();
        // The indicator has a single entry, the ore's small form at weight 1.0, so that is its
        // only choice.
        indicator.put(state("ore/small_" + ore), 1.0);
        return new VeinConfig(states, Optional.of(new Indicator(24, IWeighted.of(indicator))), rarity, minY, maxY);
    }

    private static Block block(String path) {
        // The block is looked up at call time in the tfc namespace, so the result depends on the
        // registry's contents at that moment.
        return BuiltInRegistries.BLOCK.get(tfc(path));
    }

    private static BlockState state(String path) {
        return block(path).defaultBlockState();
    }

    private static ResourceLocation tfc(String path) {
        return ResourceLocation.fromNamespaceAndPath("tfc", path);
    }
}
