package com.minerel.tfcii;

import com.minerel.tfcii.compat.jei.TFCIIJeiPlugin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.stream.Stream;

import mezz.jei.library.JeiRuntime;

import net.dries007.tfc.util.collections.IWeighted;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.FMLLoader;

/** The tests' world: the mods loaded as the game loads them, and a single-player world made of the given registries. */
final class TestWorld {
    private TestWorld() {}

    /** The world of a server, which always has both feature registries: those not given are empty. */
    static void open(Registry<?>... registries) {
        // Mods load before the server is built from the registries.
        FMLLoader.load();
        final Stream<Registry<?>> empty = Stream.of(new Registry<>(Registries.CONFIGURED_FEATURE, null), new Registry<>(Registries.PLACED_FEATURE, null));
        Minecraft.getInstance().setSingleplayerServer(new MinecraftServer(new RegistryAccess(Stream.concat(empty, Stream.of(registries)).toArray(Registry[]::new))));
    }

    /** Every JEI page of the mod, as JEI's stand-in prints them. */
    static String pages() {
        // Runs afresh on each call, so the text follows the registries and language of that
        // moment.
        return JeiRuntime.run(new TFCIIJeiPlugin());
    }

    /** The one recipe page that shows the marker. */
    static String recipe(String pages, String marker) {
        // Splits before each line starting "  Recipe " or "Category "; the lookahead keeps that
        // start in the next part, so each part is one header or one recipe.
        final String[] recipes = Arrays.stream(pages.split("\n(?=  Recipe |Category )")).filter(page -> page.contains(marker)).toArray(String[]::new);
        if (recipes.length != 1) {
            throw new AssertionError(recipes.length + " pages show " + marker);
        }
        return recipes[0];
    }

    /**
     * Plain substring checks in any order; a multi-line expectation must match the indentation
     * exactly.
     */
    static void assertShows(String page, String... lines) {
        for (final String line : lines) {
            if (!page.contains(line)) {
                throw new AssertionError(line + " not in\n" + page);
            }
        }
    }

    /** States by block id, each followed by its own weight. */
    static IWeighted<BlockState> weighted(Object... pathsAndWeights) {
        final LinkedHashMap<BlockState, Double> weights = new LinkedHashMap<>();
        for (int i = 0; i < pathsAndWeights.length; i += 2) {
            // Weights must be Double, as 5 instead of 5.0 fails the cast; an odd count runs past
            // the array.
            weights.put(BuiltInRegistries.BLOCK.get(tfc((String) pathsAndWeights[i])).defaultBlockState(), (Double) pathsAndWeights[i + 1]);
        }
        return IWeighted.of(weights);
    }

    static ResourceLocation tfc(String path) {
        return ResourceLocation.fromNamespaceAndPath("tfc", path);
    }
}
