// Stand-in for TerraFirmaCraft's ICropBlock (stubs/): what any crop block, TFC's or another mod's, tells of its growth.
package net.dries007.tfc.common.blocks.crop;

import net.dries007.tfc.util.climate.ClimateRange;

public interface ICropBlock {
    ClimateRange getClimateRange();

    float getNForGrowth();

    float getPForGrowth();

    float getKForGrowth();
}
