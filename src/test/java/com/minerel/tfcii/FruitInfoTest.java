/*
 * Checks fruit plant data from TfcAgricultureInfoLoader.loadFruits and its JEI pages. Each test
 * opens a world whose placed-feature registry holds wild features for the red apple and the
 * cranberry bush, and these supply the climate lines. Pages are picked by the sapling or bush item
 * id.
 */
package com.minerel.tfcii;

import static com.minerel.tfcii.TestWorld.tfc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minerel.tfcii.compat.jei.recipe.FruitInfo;
import com.minerel.tfcii.data.TfcAgricultureInfoLoader;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dries007.tfc.common.blocks.plant.fruit.FruitBlocks;
import net.dries007.tfc.common.items.PlantableBlockItem;
import net.dries007.tfc.util.climate.ClimateRange;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

class FruitInfoTest {
    @BeforeEach
    void openWorld() {
        final Registry<PlacedFeature> placed = new Registry<>(Registries.PLACED_FEATURE, null);
        // The placement numbers become the page's climate text: 1~15.5°C, 220~400mm, and forest 3
        // to 4, shown as Normal-Old.
        placed.register(tfc("plant/red_apple"), new PlacedFeature(List.of(new ClimatePlacement(1, 15.5F, 220, 400, 3, 4))));
        // A forest range of 1 to 1 prints as the single word Sparse.
        placed.register(tfc("plant/cranberry_bush"), new PlacedFeature(List.of(new ClimatePlacement(-6, 10, 250, 500, 1, 1))));
        TestWorld.open(placed);
    }

    @Test
    void fruitPageShowsClimatesPhasesAndGrowthTime() {
        final String pages = TestWorld.pages();
        // The sapling id appears only in the apple's input slot, so it selects exactly one page.
        final String apple = TestWorld.recipe(pages, "tfc:plant/red_apple_sapling");
        // The drawable line checks that the "Fruit tree" label is drawn nested under the drawable
        // placed at 41,12.
        TestWorld.assertShows(apple,
            "slot INPUT at 3,14: tfc:plant/red_apple_sapling\n      tooltip: Minimum growth time: 1 months, 2 days",
            "slot OUTPUT at 21,14: tfc:food/red_apple",
            "text at 2,2 color FF000000 no shadow: Red Apple",
            "text \"1~15.5°C\"",
            "text \"Rainfall: 220~400mm\"",
            "text \"Forest: Normal-Old\"",
            "text \"Temperature: 3~22°C\"",
            "text \"Hydration: 25%~75%\"",
            // dormant from November past the year's end; flowering for a single month
            "text \"Dormant: Nov-Feb\"",
            "text \"Flowering: Apr (Mid Spring)\"",
            "text \"Fruiting: Jul-Sep\"",
            "drawable at 41,12:\n      text \"Fruit tree\"");
        // the second of the cranberry's wild features is found; a banana is never dormant
        assertTrue(TestWorld.recipe(pages, "tfc:plant/cranberry_bush").contains("text \"Forest: Sparse\""));
        assertTrue(TestWorld.recipe(pages, "tfc:plant/banana_sapling").contains("text \"Dormant: Unavailable\""));

        // The pages are printed again after the switch, because the pages string from above still
        // holds English text; the months and the season come out translated.
        Minecraft.getInstance().getLanguageManager().setSelected("zh_cn");
        assertTrue(TestWorld.recipe(TestWorld.pages(), "tfc:plant/red_apple_sapling").contains("text \"Flowering: 4月（仲春）\""));
    }

    @Test
    void otherPlantableBlockItemsAreListedAndPlainOnesAreNot() {
        // A plant of another mod with its own climate range; through a PlantableBlockItem it must
        // be listed with type OTHER.
        final FruitBlocks.Plant fig = new FruitBlocks.Plant(new ClimateRange(30, 80, 10, 30), 6, List.of());
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("othermod", "fig_sapling"),
            new PlantableBlockItem(BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("othermod", "fig_sapling"), new Block()), fig));
        // A plain BlockItem carries no plant, so the rose must not be listed.
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("othermod", "rose"),
            new BlockItem(BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("othermod", "rose"), new Block())));

        final List<FruitInfo> fruits = TfcAgricultureInfoLoader.loadFruits();
        // The fig is the only entry of type OTHER, so the rose is absent and no other fruit falls
        // under OTHER.
        assertEquals(List.of("othermod:fig_sapling"), fruits.stream().filter(fruit -> fruit.type() == FruitInfo.Type.OTHER).map(fruit -> fruit.id().toString()).toList());
        // Seven counts the fig but not the rose.
        assertEquals(7, fruits.size());
    }
}
