// Stand-in for Minecraft's PlacementModifier (stubs/): a rule of where a feature is placed.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
