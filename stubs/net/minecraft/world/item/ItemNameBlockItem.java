// Stand-in for Minecraft's ItemNameBlockItem (stubs/): an item with a name of its own that places a block, as seeds do.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block) {
        super(block);
    }
}
