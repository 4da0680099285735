// Stand-in for TerraFirmaCraft's Crop (stubs/): the crops, each with its nutrients (a negative one is restored), climate and kind of block.
package net.dries007.tfc.common.blocks.crop;

import java.util.Locale;
import java.util.function.Function;
import java.util.function.Supplier;

import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.world.level.block.Block;

/**
 * Ten crops are listed, fewer than TFC has. Each climate range is a fixed value here rather than
 * one read from TFC's data.
 */
public enum Crop {
    BARLEY(0.4F, 0, 0, new ClimateRange(18, 75, -8, 26), CropBlock::new),
    RICE(0, 0.4F, 0, new ClimateRange(25, 100, 15, 35), FloodedCropBlock::new),
    TOMATO(0, 0, 0.4F, new ClimateRange(30, 95, 0, 36), ClimbingCropBlock::new),
    RED_BELL_PEPPER(0, 0.4F, 0, new ClimateRange(25, 60, 16, 30), PickableCropBlock::new),
    PUMPKIN(0, 0.5F, 0, new ClimateRange(30, 80, 0, 30), SpreadingCropBlock::new),
    MELON(0, 0.5F, 0, new ClimateRange(55, 100, 5, 37), SpreadingCropBlock::new),
    CANOLA(0, 0, 0.4F, new ClimateRange(40, 90, 0, 26), DoubleCropBlock::new),
    ALFALFA(-0.3F, 0, 0, new ClimateRange(20, 70, 0, 30), CropBlock::new),
    JUTE(0, 0.4F, 0, new ClimateRange(25, 100, 5, 37), DoubleCropBlock::new),
    PAPYRUS(0, 0, 0.4F, new ClimateRange(70, 100, 19, 37), DoubleCropBlock::new);

    private final float nitrogen;
    private final float phosphorous;
    private final float potassium;
    private final ClimateRange climateRange;
    private final Function<Crop, Block> factory;

    Crop(float nitrogen, float phosphorous, float potassium, ClimateRange climateRange, Function<Crop, Block> factory) {
        this.nitrogen = nitrogen;
        this.phosphorous = phosphorous;
        this.potassium = potassium;
        this.climateRange = climateRange;
        this.factory = factory;
    }

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public Supplier<ClimateRange> getClimateRange() {
        return () -> climateRange;
    }

    public float getNitrogen() {
        return nitrogen;
    }

    public float getPhosphorous() {
        return phosphorous;
    }

    public float getPotassium() {
        return potassium;
    }

    public Block create() {
        return factory.apply(this);
    }
}
