// Stand-in for Minecraft's Blocks (stubs/): air.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    /**
     * Only air, unlike Minecraft's Blocks.
     */
    public static final Block AIR = BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace("air"), new Block());

    private Blocks() {}
}
