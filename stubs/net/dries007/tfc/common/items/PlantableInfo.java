// Stand-in for TerraFirmaCraft's PlantableInfo (stubs/): what a plantable item tells of the plant it grows.
package net.dries007.tfc.common.items;

import java.util.List;

import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.util.climate.ClimateRange;

public interface PlantableInfo {
    ClimateRange getClimateRangeInfo();

    List<Lifecycle> getLifecycleInfo();

    int getGrowthTimeInfo();
}
