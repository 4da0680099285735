// Stand-in for TerraFirmaCraft's fruit plant items (stubs/): the block item of a fruit sapling or bush, telling its plant's climate, lifecycle and growth time.
package net.dries007.tfc.common.items;

import java.util.List;

import net.dries007.tfc.common.blocks.plant.fruit.FruitBlocks;
import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.util.calendar.Calendar;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class PlantableBlockItem extends BlockItem implements PlantableInfo {
    private final FruitBlocks.Plant plant;

    public PlantableBlockItem(Block block, FruitBlocks.Plant plant) {
        super(block);
        this.plant = plant;
    }

    @Override
    public ClimateRange getClimateRangeInfo() {
        return plant.climate();
    }

    @Override
    public List<Lifecycle> getLifecycleInfo() {
        return plant.lifecycle();
    }

    @Override
    public int getGrowthTimeInfo() {
        return plant.growthDays() * Calendar.TICKS_IN_DAY;
    }
}
