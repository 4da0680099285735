// Stand-in for Minecraft's Items (stubs/): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares five items, while Minecraft's Items declares every vanilla item.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item APPLE = register("apple");
    public static final Item MILK_BUCKET = register("milk_bucket");
    public static final Item WHITE_WOOL = register("white_wool");
    public static final Item EGG = register("egg");

    private Items() {}

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item());
    }
}
