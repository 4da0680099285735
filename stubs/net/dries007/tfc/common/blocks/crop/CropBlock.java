// Stand-in for TerraFirmaCraft's crop blocks (stubs/): a crop planted on farmland, growing in its crop's climate and using its nutrients.
package net.dries007.tfc.common.blocks.crop;

import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.world.level.block.Block;

public class CropBlock extends Block implements ICropBlock {
    private final Crop crop;

    public CropBlock(Crop crop) {
        this.crop = crop;
    }

    @Override
    public ClimateRange getClimateRange() {
        return crop.getClimateRange().get();
    }

    @Override
    public float getNForGrowth() {
        return crop.getNitrogen();
    }

    @Override
    public float getPForGrowth() {
        return crop.getPhosphorous();
    }

    @Override
    public float getKForGrowth() {
        return crop.getPotassium();
    }
}
