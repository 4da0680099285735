// Stand-in for TerraFirmaCraft's fruit plant Lifecycle (stubs/): a fruit plant's phase in a month.
package net.dries007.tfc.common.blocks.plant.fruit;

public enum Lifecycle {
    HEALTHY, DORMANT, FLOWERING, FRUITING
}
