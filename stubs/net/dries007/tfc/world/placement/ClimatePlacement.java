// Stand-in for TerraFirmaCraft's ClimatePlacement (stubs/): the climate in which a feature is placed in the world.
package net.dries007.tfc.world.placement;

import java.util.Set;

import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Only holds its bounds and never tests a position; TerraFirmaCraft's ClimatePlacement keeps or
 * drops each position by the climate found there.
 */
public class ClimatePlacement extends PlacementModifier {
    private final float minTemp;
    private final float maxTemp;
    private final float minGroundwater;
    private final float maxGroundwater;
    private final int minForest;
    private final int maxForest;
    private final Set<String> types;
    private final boolean rainVarianceAbsolute;
    private final float minRainVariance;
    private final float maxRainVariance;
    private final int minElevation;
    private final int maxElevation;

    /** A placement bound by temperature, groundwater and forest only. */
    public ClimatePlacement(float minTemp, float maxTemp, float minGroundwater, float maxGroundwater, int minForest, int maxForest) {
        this(minTemp, maxTemp, minGroundwater, maxGroundwater, minForest, maxForest, Set.of(), false, -1, 1, -64, 320);
    }

    public ClimatePlacement(float minTemp, float maxTemp, float minGroundwater, float maxGroundwater, int minForest, int maxForest,
                            Set<String> types, boolean rainVarianceAbsolute, float minRainVariance, float maxRainVariance, int minElevation, int maxElevation) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.minGroundwater = minGroundwater;
        this.maxGroundwater = maxGroundwater;
        this.minForest = minForest;
        this.maxForest = maxForest;
        this.types = types;
        this.rainVarianceAbsolute = rainVarianceAbsolute;
        this.minRainVariance = minRainVariance;
        this.maxRainVariance = maxRainVariance;
        this.minElevation = minElevation;
        this.maxElevation = maxElevation;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getMinGroundwater() {
        return minGroundwater;
    }

    public float getMaxGroundwater() {
        return maxGroundwater;
    }

    public int getMinForest() {
        return minForest;
    }

    public int getMaxForest() {
        return maxForest;
    }

    public Set<String> getTypes() {
        return types;
    }

    public boolean isRainVarianceAbsolute() {
        return rainVarianceAbsolute;
    }

    public float getMinRainVariance() {
        return minRainVariance;
    }

    public float getMaxRainVariance() {
        return maxRainVariance;
    }

    public int getMinElevation() {
        return minElevation;
    }

    public int getMaxElevation() {
        return maxElevation;
    }
}
