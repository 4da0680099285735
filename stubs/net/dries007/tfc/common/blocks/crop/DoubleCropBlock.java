// Stand-in for TerraFirmaCraft's DoubleCropBlock (stubs/): a crop two blocks tall.
package net.dries007.tfc.common.blocks.crop;

public class DoubleCropBlock extends CropBlock {
    public DoubleCropBlock(Crop crop) {
        super(crop);
    }
}
