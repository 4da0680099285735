// Stand-in for TerraFirmaCraft's ForestConfig (stubs/): the forest's entries, each the climate in which a tree grows wild.
package net.dries007.tfc.world.feature.tree;

import java.util.List;

public record ForestConfig(List<Entry> entries) {
    public record Entry(float minGroundwater, float maxGroundwater, float minTemperature, float maxTemperature) {}
}
