/*
 * Loads the mods once with standard error captured. It then checks the startup message, the five
 * JEI categories of the example world and the kaolin clay page. The captured log is filled only in
 * loadMods and is shared by every test of the class.
 */
package com.minerel.tfcii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minerel.tfcii.example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.loading.FMLLoader;

class TfciiJeiPluginTest {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeAll
    static void loadMods() {
        final PrintStream err = System.err;
        // Autoflush sends each write into LOG at once, and LOG is read back with the same UTF-8
        // charset.
        System.setErr(new PrintStream(LOG, true, StandardCharsets.UTF_8));
        try {
            FMLLoader.load();
        } finally {
            System.setErr(err);
        }
    }

    @Test
    void loaderLoadsTheModAndJeiGetsItsFiveCategories() {
        assertTrue(LOG.toString(StandardCharsets.UTF_8).contains("TFC Info Integration initializing"), LOG.toString(StandardCharsets.UTF_8));

        Minecraft.getInstance().setSingleplayerServer(new MinecraftServer(Example.world()));
        final String pages = TestWorld.pages();
        // A raw tfcii. key or the word MISSING anywhere in the output fails the test, so every
        // label must resolve to text.
        assertFalse(pages.contains("tfcii.") || pages.contains("MISSING"), pages);
        // Lines that start without a space are the plugin and category headers; everything inside
        // a recipe is indented.
        final List<String> lines = pages.lines().filter(line -> !line.startsWith(" ")).toList();
        assertEquals(List.of(
            "Plugin tfcii:jei",
            "Category \"Ore Veins\" tfcii:vein_info 151x120 icon: icon tfcii:textures/gui/icons.png (239,0)",
            "Category \"Kaolin Clay\" tfcii:kaolin_clay_info 156x65 icon: icon tfcii:textures/gui/icons.png (239,32)",
            "Category \"Crops\" tfcii:crop_info 156x120 icon: icon tfcii:textures/gui/icons.png (239,48)",
            "Category \"Fruit Plants\" tfcii:fruit_info 156x120 icon: item tfc:food/red_apple",
            "Category \"Animal Husbandry\" tfcii:animal_husbandry_info 156x120 icon: icon tfcii:textures/gui/icons.png (239,16)"), lines);
    }

    @Test
    void kaolinClayPageShowsTheDepositAndATooltipOverEachIcon() {
        // The marker is also a prefix of tfc:kaolin_clay_grass, but both sit on the same kaolin
        // page, so it still matches one page.
        final String page = TestWorld.recipe(TestWorld.pages(), "tfc:kaolin_clay");
        TestWorld.assertShows(page,
            "slot OUTPUT at 3,14: tfc:kaolin_clay",
            "slot INPUT at 21,14: tfc:kaolin_clay_grass",
            "slot INPUT at 75,14: tfc:white_kaolin_clay",
            "slot CATALYST at 118,14: tfc:plant/blood_lily\n      tooltip: Blood lilies grow above kaolin clay",
            "text at 14,38: ≥18°C",
            "text at 91,38: ≥300mm",
            "text at 14,52: -7~-1 blocks",
            "text at 91,52: 37×37 blocks",
            "tooltip at 2,38: Average temperature",
            "tooltip at 79,38: Rainfall",
            "tooltip at 2,52: Depth below the surface",
            "tooltip at 79,52: Largest size");
    }
}
