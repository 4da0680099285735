// Stand-in for TerraFirmaCraft's ProducingMammalConfig (stubs/): the settings of a mammal that gives milk or wool.
package net.dries007.tfc.config.animals;

import java.util.function.Supplier;

public record ProducingMammalConfig(MammalConfig inner, Supplier<Integer> produceTicks, Supplier<Double> produceFamiliarity) {}
