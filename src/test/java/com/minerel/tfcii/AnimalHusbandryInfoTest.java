/*
 * Checks the Animal Husbandry data and its JEI page. Each test first opens a fresh single-player
 * world. It then either reads the records straight from TfcAnimalInfoLoader.loadHusbandry or
 * prints every page with TestWorld.pages and picks one page by a marker. TestWorld.recipe throws
 * unless exactly one page holds the marker, so each marker must appear on only one page across all
 * categories.
 */
package com.minerel.tfcii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minerel.tfcii.compat.jei.recipe.AnimalHusbandryInfo;
import com.minerel.tfcii.data.TfcAnimalInfoLoader;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;

class AnimalHusbandryInfoTest {
    @BeforeEach
    void openWorld() {
        // Each test gets a new server whose configured and placed feature registries start empty.
        TestWorld.open();
    }

    @Test
    void husbandryPageShowsFoodsProductsAndTheAnimalsCalendar() {
        // The spawn egg id sits in the catalyst slot, so it singles out the cow's page.
        final String cow = TestWorld.recipe(TestWorld.pages(), "tfc:spawn_egg/cow");
        // Each expected line is matched as a substring, so a cut-off text such as "Gestation: 7
        // months 2" pins only its start: 58 days is 7 months of 8 days with 2 days left over.
        TestWorld.assertShows(cow,
            "slot CATALYST at 3,14: tfc:spawn_egg/cow",
            "slot INPUT at 21,14: tfc:food/barley, tfc:food/rice, tfc:alfalfa\n      tooltip: Eats any of these\n      tooltip: Refuses rotten food",
            "slot OUTPUT at 61,13: tfc:bucket/milk\n      tooltip: Produces every 1 days\n      tooltip: Needs familiarity of 15%",
            "text at 2,2 color FF000000 no shadow: Cow",
            // 192 and 58 days in months of 8 days
            "text \"Adult after: 24 months",
            "text \"Gestation: 7 months 2",
            "text \"Children: 2\"",
            "text \"Breeds from familiarity:\" at 12,70\n      text \"30%\"",
            "text \"Uses before old age: 100\"");
    }

    @Test
    void animalsWithoutSpawnEggAreLeftOutAndTraitsDecideProductsAndBreeding() {
        // The map is keyed by path alone, so two animals with the same path in different
        // namespaces would make toMap throw.
        final Map<String, AnimalHusbandryInfo> animals = TfcAnimalInfoLoader.loadHusbandry().stream()
            .collect(Collectors.toMap(animal -> animal.id().getPath(), animal -> animal));
        assertEquals(13, animals.size());
        // The rabbit is the animal without a spawn egg, which the loader must drop.
        assertFalse(animals.containsKey("rabbit"));

        final AnimalHusbandryInfo mule = animals.get("mule");
        // -1 marks a number the animal does not have: a mule neither bears young nor hatches,
        // which is why its page leaves out the breeding lines checked below.
        assertEquals(List.of(-1, -1, -1), List.of(mule.gestationDays(), mule.childCount(), mule.hatchDays()));
        assertFalse(mule.canBreed());
        assertEquals(19, animals.get("horse").gestationDays());

        final AnimalHusbandryInfo chicken = animals.get("chicken");
        // A chicken hatches instead of gestating, so gestation is -1 and hatchDays is 8, which
        // months of 8 days turn into the "Hatches after: 1" text checked at the end.
        assertEquals(List.of(-1, 8), List.of(chicken.gestationDays(), chicken.hatchDays()));
        assertEquals(Map.of("pig", List.of(), "sheep", List.of("tfc:wool"), "chicken", List.of("minecraft:egg"), "yak", List.of("tfc:bucket/milk")),
            Map.of("pig", products(animals.get("pig")), "sheep", products(animals.get("sheep")), "chicken", products(chicken), "yak", products(animals.get("yak"))));
        // A pig lists no product, so it must not count as giving a renewable one.
        assertFalse(animals.get("pig").producesRenewableProduct());

        final String mulePage = TestWorld.recipe(TestWorld.pages(), "tfc:spawn_egg/mule");
        assertFalse(mulePage.contains("Gestation") || mulePage.contains("Children") || mulePage.contains("familiarity"), mulePage);
        assertTrue(TestWorld.recipe(TestWorld.pages(), "tfc:spawn_egg/chicken").contains("text \"Hatches after: 1"));
    }

    private static List<String> products(AnimalHusbandryInfo animal) {
        // Each product stack becomes its registry id string, so lists compare as plain text.
        return animal.products().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList();
    }
}
