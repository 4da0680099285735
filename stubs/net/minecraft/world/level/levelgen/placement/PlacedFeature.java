// Stand-in for Minecraft's PlacedFeature (stubs/): a feature with the rules of where it is placed.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

public record PlacedFeature(List<PlacementModifier> placement) {}
