// Stand-in for TerraFirmaCraft's ProducingAnimalConfig (stubs/): the settings of an animal that gives a product: how often, and from what familiarity.
package net.dries007.tfc.config.animals;

import java.util.function.Supplier;

public record ProducingAnimalConfig(AnimalConfig inner, Supplier<Integer> produceTicks, Supplier<Double> produceFamiliarity) {}
