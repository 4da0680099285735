/*
 * Checks crop data from TfcAgricultureInfoLoader.loadCrops and the crop pages JEI prints. Before
 * each test, the world opens with a placed-feature registry that holds a wild barley patch. Two
 * crop blocks of another mod are then registered: sorghum with a seed item and moss without one.
 * The pages are printed once after that, and each page is picked by the seed slot marker "21,14:
 * <seed id>".
 */
package com.minerel.tfcii;

import static com.minerel.tfcii.TestWorld.tfc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minerel.tfcii.compat.jei.recipe.CropInfo;
import com.minerel.tfcii.data.TfcAgricultureInfoLoader;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dries007.tfc.common.blocks.crop.ICropBlock;
import net.dries007.tfc.util.climate.ClimateRange;
import net.dries007.tfc.world.placement.ClimatePlacement;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

class CropInfoTest {
    /**
     * Printed after all registrations in openWorld, so the text includes the other mod's crops.
     */
    private String pages;

    @BeforeEach
    void openWorld() {
        final Registry<PlacedFeature> placed = new Registry<>(Registries.PLACED_FEATURE, null);
        // The placement supplies the wild barley's climate lines: -8~20°C, 90~300mm rainfall, and
        // forest 0 to 2, which the page shows as None-Edge.
        placed.register(tfc("plant/wild_crop/barley_patch"), new PlacedFeature(List.of(new ClimatePlacement(-8, 20, 90, 300, 0, 2))));
        TestWorld.open(placed);
        final ResourceLocation sorghum = ResourceLocation.fromNamespaceAndPath("othermod", "crop/sorghum");
        // Sorghum gets a seed item whose block is the crop, while moss is only a block; lacking a
        // seed, moss must be left out.
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("othermod", "seeds/sorghum"),
            new ItemNameBlockItem(BuiltInRegistries.BLOCK.register(sorghum, new OtherCropBlock(0.5F, -0.2F))));
        BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("othermod", "crop/moss"), new OtherCropBlock(0, 0));
        pages = TestWorld.pages();
    }

    @Test
    void cropPageShowsProductSeedWildCropRequirementsAndClimates() {
        // The slot position plus the seed id forms the marker, so an id that also shows in another
        // slot cannot match a second page.
        final String page = TestWorld.recipe(pages, "21,14: tfc:seeds/barley");
        TestWorld.assertShows(page,
            "slot OUTPUT at 3,14: tfc:food/barley",
            "slot INPUT at 21,14: tfc:seeds/barley",
            "slot INPUT at 39,14: tfc:wild_crop/barley",
            "text at 2,2 color FF000000 no shadow: Barley",
            "text \"Temperature: -8~26°C\"",
            "text \"Hydration: 18%~75%\"",
            "text \"N: 40 P: 0 K: 0\"",
            "text \"-8~20°C\"",
            "text \"Rainfall: 90~300mm\"",
            "text \"Forest: None-Edge\"",
            "tooltip at 58,22: Grows on farmland");
        // Only barley has a placed wild feature here, so the rice page must show Unavailable where
        // barley shows its wild climate.
        assertTrue(TestWorld.recipe(pages, "21,14: tfc:seeds/rice").contains("text \"Unavailable\""));
    }

    @Test
    void eachKindOfCropBlockShowsItsRequirements() {
        final Map<String, String> requirements = Map.of(
            "tfc:seeds/rice", "tooltip at 58,22: Must be planted under water",
            "tfc:seeds/tomato", "tooltip at 58,22: Needs a stick to climb\n    tooltip at 70,22: Grows two blocks tall",
            "tfc:seeds/jute", "tooltip at 58,22: Grows two blocks tall",
            "tfc:seeds/pumpkin", "tooltip at 58,22: Spreads its fruit beside it",
            "tfc:seeds/red_bell_pepper", "tooltip at 58,22: Can be picked again and again");
        // Each seed's page must end with its own requirement tooltips and must not carry the
        // farmland tooltip that barley and sorghum show.
        requirements.forEach((seed, tooltips) -> {
            final String page = TestWorld.recipe(pages, "21,14: " + seed);
            assertTrue(page.stripTrailing().endsWith(tooltips) && !page.contains("Grows on farmland"), page);
        });
    }

    @Test
    void cropOfAnotherModIsListedOnlyWithASeedAndRestoredNutrientsShowAsPlus() {
        final List<CropInfo> crops = TfcAgricultureInfoLoader.loadCrops();
        // Eleven includes sorghum; moss is dropped for lacking a seed.
        assertEquals(11, crops.size());
        assertTrue(crops.stream().noneMatch(crop -> crop.id().getPath().equals("crop/moss")));
        final String sorghum = TestWorld.recipe(pages, "21,14: othermod:seeds/sorghum");
        assertTrue(sorghum.contains("text \"N: 50 P: +20 K: 0\"") && sorghum.contains("tooltip at 58,22: Grows on farmland"), sorghum);
        // a crop that only restores gives back less
        assertTrue(TestWorld.recipe(pages, "21,14: tfc:seeds/alfalfa").contains("text \"N: +9 P: 0 K: 0\""));
    }

    /**
     * A crop block of another mod with a fixed climate range and no potassium need; nitrogen and
     * phosphorus come from the constructor, so one instance can need a nutrient and another
     * restore it.
     */
    private static final class OtherCropBlock extends Block implements ICropBlock {
        private final float nitrogen;
        private final float phosphorus;

        OtherCropBlock(float nitrogen, float phosphorus) {
            this.nitrogen = nitrogen;
            this.phosphorus = phosphorus;
        }

        @Override
        public ClimateRange getClimateRange() {
            // Every instance returns this same range; the tests assert only on the nutrients.
            return new ClimateRange(20, 80, 10, 35);
        }

        @Override
        public float getNForGrowth() {
            return nitrogen;
        }

        @Override
        public float getPForGrowth() {
            return phosphorus;
        }

        @Override
        public float getKForGrowth() {
            return 0;
        }
    }
}
