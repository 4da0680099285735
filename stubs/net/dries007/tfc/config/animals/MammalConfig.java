// Stand-in for TerraFirmaCraft's MammalConfig (stubs/): a mammal's server settings: its litter and gestation.
package net.dries007.tfc.config.animals;

import java.util.function.Supplier;

public record MammalConfig(AnimalConfig inner, Supplier<Integer> childCount, Supplier<Integer> gestationDays) {}
