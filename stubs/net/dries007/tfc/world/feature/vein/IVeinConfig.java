// Stand-in for TerraFirmaCraft's IVeinConfig (stubs/): what every kind of vein's configuration holds.
package net.dries007.tfc.world.feature.vein;

import javax.annotation.Nullable;

public interface IVeinConfig {
    VeinConfig config();

    @Nullable
    default Indicator indicator() {
        return config().indicator().orElse(null);
    }

    default int minY() {
        return config().minY();
    }

    default int maxY() {
        return config().maxY();
    }
}
