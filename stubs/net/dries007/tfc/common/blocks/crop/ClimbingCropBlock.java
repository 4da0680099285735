// Stand-in for TerraFirmaCraft's ClimbingCropBlock (stubs/): a two-block crop that climbs a stick or trellis.
package net.dries007.tfc.common.blocks.crop;

public class ClimbingCropBlock extends DoubleCropBlock {
    public ClimbingCropBlock(Crop crop) {
        super(crop);
    }
}
