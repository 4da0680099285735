// Stand-in for TerraFirmaCraft's IPickableCrop (stubs/): a crop whose produce is picked while the plant stays.
package net.dries007.tfc.common.blocks.crop;

public interface IPickableCrop {
}
