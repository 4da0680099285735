// Stand-in for TerraFirmaCraft's Wood (stubs/): the kinds of wood, each with its blocks and the days its sapling takes to grow.
package net.dries007.tfc.common.blocks.wood;

import java.util.Locale;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.world.level.block.Block;

public enum Wood {
    OAK(7),
    BIRCH(5);

    private final int daysToGrow;

    Wood(int daysToGrow) {
        this.daysToGrow = daysToGrow;
    }

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public int daysToGrow() {
        return daysToGrow;
    }

    public Supplier<Block> getBlock(BlockType type) {
        return TFCBlocks.WOODS.get(this).get(type);
    }

    public enum BlockType {
        LOG, SAPLING
    }
}
