// Stand-in for TerraFirmaCraft's sapling block (stubs/): a sapling that grows into a tree after some days.
package net.dries007.tfc.common.blocks.wood;

import net.dries007.tfc.util.calendar.Calendar;
import net.minecraft.world.level.block.Block;

public class TFCSaplingBlock extends Block {
    private final int daysToGrow;

    public TFCSaplingBlock(int daysToGrow) {
        this.daysToGrow = daysToGrow;
    }

    public long getTicksToGrow() {
        return (long) daysToGrow * Calendar.TICKS_IN_DAY;
    }
}
