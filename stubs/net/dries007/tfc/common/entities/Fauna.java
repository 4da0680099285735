// Stand-in for TerraFirmaCraft's Fauna (stubs/): where a wild animal spawns; the mod only names the type.
package net.dries007.tfc.common.entities;

public class Fauna {
}
