/*
 * Supplies one fixed kaolin clay deposit record for display and resolves its TFC items by id. Ids
 * that are not registered are logged, and each unresolved item becomes an empty stack or is left
 * out of the list.
 */
package com.minerel.tfcii.data;

import com.minerel.tfcii.Tfcii;
import com.minerel.tfcii.compat.jei.recipe.KaolinClayInfo;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class TfcClayInfoLoader {

    private TfcClayInfoLoader() {
    }

    /**
     * The numeric arguments are passed unchanged, in the order of KaolinClayInfo's components.
     */
    public static List<KaolinClayInfo> loadKaolinClayInfo() {
        return List.of(
                new KaolinClayInfo(
                        ResourceLocation.fromNamespaceAndPath("tfcii", "kaolin_clay_deposit"),
                        itemStack("tfc", "kaolin_clay"),
                        itemStacks("kaolin_clay_grass",
                                "red_kaolin_clay",
                                "pink_kaolin_clay",
                                "white_kaolin_clay"),
                        itemStack("tfc", "plant/blood_lily"),
                        18.0F,
                        300.0F,
                        -7,
                        -1,
                        50,
                        37));
    }

    /**
     * Unresolved paths are filtered out, so the list can be shorter than the arguments; each of
     * them is still logged by itemStack.
     */
    private static List<ItemStack> itemStacks(String... paths) {
        return Arrays.stream(paths)
                .map(path -> itemStack("tfc", path))
                .filter(stack -> !stack.isEmpty())
                .toList();
    }

    /**
     * Returns EMPTY with a warning when the id resolves to air; single-item callers keep that
     * empty stack.
     */
    private static ItemStack itemStack(String namespace, String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path);
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == Items.AIR) {
            Tfcii.LOGGER.warn("Unable to resolve clay information item: {}", id);
            return ItemStack.EMPTY;
        }
        return item.getDefaultInstance();
    }
}
