// Stand-in for TerraFirmaCraft's mod class (stubs/): when the loader constructs it, TFC registers its blocks, items and entity types.
package net.dries007.tfc;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.entities.TFCEntities;
import net.dries007.tfc.common.items.TFCItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("tfc")
public class TerraFirmaCraft {
    public TerraFirmaCraft(IEventBus modEventBus, ModContainer modContainer) {
        TFCBlocks.register();
        TFCEntities.register();
        TFCItems.register();
    }
}
