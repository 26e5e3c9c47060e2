package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the trash can. It holds nothing: the block itself deletes held stacks and item
 * entities.
 */
public class TrashCanEntity extends BlockEntity {
    public TrashCanEntity(BlockPos pos, BlockState state) {
        super(SkyblockMachines.TRASH_CAN_ENTITY.get(), pos, state);
    }
}
