// Stand-in for TerraFirmaCraft's AnimalConfig (stubs/): an animal's server settings.
package net.dries007.tfc.config.animals;

import java.util.function.Supplier;

public record AnimalConfig(Supplier<Integer> adulthoodDays, Supplier<Integer> uses, Supplier<Boolean> eatsRottenFood) {}
