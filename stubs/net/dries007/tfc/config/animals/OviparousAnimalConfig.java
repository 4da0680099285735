// Stand-in for TerraFirmaCraft's OviparousAnimalConfig (stubs/): the settings of a bird that lays eggs, and how long they take to hatch.
package net.dries007.tfc.config.animals;

import java.util.function.Supplier;

public record OviparousAnimalConfig(ProducingAnimalConfig inner, Supplier<Integer> hatchDays) {}
