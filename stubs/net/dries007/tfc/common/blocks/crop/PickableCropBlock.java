// Stand-in for TerraFirmaCraft's PickableCropBlock (stubs/): a crop that is picked again and again.
package net.dries007.tfc.common.blocks.crop;

public class PickableCropBlock extends CropBlock implements IPickableCrop {
    public PickableCropBlock(Crop crop) {
        super(crop);
    }
}
