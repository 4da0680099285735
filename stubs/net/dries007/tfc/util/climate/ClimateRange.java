// Stand-in for TerraFirmaCraft's ClimateRange (stubs/): the hydration and temperature in which a plant grows.
package net.dries007.tfc.util.climate;

public record ClimateRange(int minHydration, int maxHydration, float minTemperature, float maxTemperature) {}
