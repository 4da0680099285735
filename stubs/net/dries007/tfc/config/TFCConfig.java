// Stand-in for TerraFirmaCraft's TFCConfig (stubs/): the server settings of the husbandry animals, at TFC's defaults.
package net.dries007.tfc.config;

import net.dries007.tfc.config.animals.AnimalConfig;
import net.dries007.tfc.config.animals.MammalConfig;
import net.dries007.tfc.config.animals.OviparousAnimalConfig;
import net.dries007.tfc.config.animals.ProducingAnimalConfig;
import net.dries007.tfc.config.animals.ProducingMammalConfig;

public final class TFCConfig {
    public static final Server SERVER = new Server();

    private TFCConfig() {}

    /**
     * Every setting is a fixed supplier built once. Unlike TFC's server config, which is loaded
     * from a file and can be edited, nothing here can change at run time.
     */
    public static final class Server {
        public final MammalConfig pigConfig = mammal(animal(80, 60, true), 10, 19);
        public final MammalConfig rabbitConfig = mammal(animal(15, 40, false), 6, 4);
        public final ProducingMammalConfig cowConfig = producing(mammal(animal(192, 100, false), 2, 58), 24000, 0.15);
        public final ProducingMammalConfig yakConfig = producing(mammal(animal(180, 230, false), 1, 64), 23000, 0.15);
        public final ProducingMammalConfig goatConfig = producing(mammal(animal(96, 60, true), 2, 32), 72000, 0.15);
        public final ProducingMammalConfig alpacaConfig = producing(mammal(animal(98, 120, false), 2, 36), 120000, 0.15);
        public final ProducingMammalConfig sheepConfig = producing(mammal(animal(56, 60, false), 2, 32), 168000, 0.15);
        public final ProducingMammalConfig muskOxConfig = producing(mammal(animal(168, 160, false), 1, 64), 96000, 0.15);
        public final OviparousAnimalConfig chickenConfig = oviparous(animal(24, 100, true), 30000, 8);
        public final OviparousAnimalConfig duckConfig = oviparous(animal(32, 72, false), 32000, 8);
        public final OviparousAnimalConfig quailConfig = oviparous(animal(12, 48, true), 28000, 8);
        public final MammalConfig horseConfig = mammal(animal(110, 80, false), 1, 19);
        public final MammalConfig donkeyConfig = mammal(animal(80, 80, false), 1, 19);
        public final MammalConfig muleConfig = mammal(animal(80, 80, false), 1, 19);

        private static AnimalConfig animal(int adulthoodDays, int uses, boolean eatsRottenFood) {
            return new AnimalConfig(() -> adulthoodDays, () -> uses, () -> eatsRottenFood);
        }

        private static MammalConfig mammal(AnimalConfig animal, int childCount, int gestationDays) {
            return new MammalConfig(animal, () -> childCount, () -> gestationDays);
        }

        private static ProducingMammalConfig producing(MammalConfig mammal, int produceTicks, double produceFamiliarity) {
            return new ProducingMammalConfig(mammal, () -> produceTicks, () -> produceFamiliarity);
        }

        private static OviparousAnimalConfig oviparous(AnimalConfig animal, int produceTicks, int hatchDays) {
            return new OviparousAnimalConfig(new ProducingAnimalConfig(animal, () -> produceTicks, () -> 0.15), () -> hatchDays);
        }
    }
}
