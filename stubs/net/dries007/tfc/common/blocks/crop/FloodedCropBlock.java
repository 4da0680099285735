// Stand-in for TerraFirmaCraft's FloodedCropBlock (stubs/): a crop that grows under water.
package net.dries007.tfc.common.blocks.crop;

public class FloodedCropBlock extends CropBlock {
    public FloodedCropBlock(Crop crop) {
        super(crop);
    }
}
