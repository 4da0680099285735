// Stand-in for TerraFirmaCraft's FruitBlocks (stubs/): the fruit trees and berry bushes, each with its climate, growth time and phase in each month.
package net.dries007.tfc.common.blocks.plant.fruit;

import java.util.List;
import java.util.Locale;

import net.dries007.tfc.util.climate.ClimateRange;

public final class FruitBlocks {
    // Stages are the Lifecycle ordinals month by month, January first: 0 healthy, 1 dormant, 2 flowering, 3 fruiting
    public static final Plant BANANA = new Plant(new ClimateRange(45, 100, 17, 35), 8, "000233300000");

    private FruitBlocks() {}

    public enum Tree {
        RED_APPLE(new Plant(new ClimateRange(25, 75, 3, 22), 10, "110200333011")),
        LEMON(new Plant(new ClimateRange(30, 80, 10, 30), 10, "111220033301"));

        private final Plant plant;

        Tree(Plant plant) {
            this.plant = plant;
        }

        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }

        public Plant plant() {
            return plant;
        }
    }

    public enum SpreadingBush {
        BLACKBERRY(new Plant(new ClimateRange(20, 70, 7, 28), 4, "110022330011"));

        private final Plant plant;

        SpreadingBush(Plant plant) {
            this.plant = plant;
        }

        public Plant plant() {
            return plant;
        }
    }

    public enum StationaryBush {
        STRAWBERRY(new Plant(new ClimateRange(40, 90, 5, 25), 3, "111020300111"));

        private final Plant plant;

        StationaryBush(Plant plant) {
            this.plant = plant;
        }

        public Plant plant() {
            return plant;
        }
    }

    public static final Plant CRANBERRY = new Plant(new ClimateRange(60, 100, -5, 15), 5, "111002233111");

    /** What a fruit plant's item tells: where it grows, how long it takes (in days) and its phase in each month. */
    public record Plant(ClimateRange climate, int growthDays, List<Lifecycle> lifecycle) {
        Plant(ClimateRange climate, int growthDays, String stages) {
            this(climate, growthDays, stages.chars().mapToObj(stage -> Lifecycle.values()[stage - '0']).toList());
        }
    }
}
