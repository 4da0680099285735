// Stand-in for Minecraft's Block (stubs/): a block, its item, and its loot table (what it drops when broken: its own item unless set).
package net.minecraft.world.level.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultBlockState = new BlockState(this);
    @Nullable
    private ResourceLocation lootItem;
    private int lootCount;

    public Item asItem() {
        return Item.byBlock(this);
    }

    public BlockState defaultBlockState() {
        return defaultBlockState;
    }

    /** The block's loot table: the item, by id, and how many of it the block drops. */
    public Block dropping(ResourceLocation item, int count) {
        this.lootItem = item;
        this.lootCount = count;
        return this;
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        final Block block = state.getBlock();
        return List.of(block.lootItem == null ? block.asItem().getDefaultInstance() : new ItemStack(BuiltInRegistries.ITEM.get(block.lootItem), block.lootCount));
    }
}
