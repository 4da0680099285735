// Stand-in for TerraFirmaCraft's SpreadingCropBlock (stubs/): a crop that spreads its fruit, as pumpkins and melons.
package net.dries007.tfc.common.blocks.crop;

public class SpreadingCropBlock extends CropBlock {
    public SpreadingCropBlock(Crop crop) {
        super(crop);
    }
}
