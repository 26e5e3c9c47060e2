/*
 * Destroys items. Using the block with a non-empty hand empties that hand on the server and plays
 * a low-pitched sound, and any dropped item entity that touches the block is removed on the server
 * with a quieter, higher-pitched sound. The block creates a TrashCanEntity, but none of the logic
 * here reads or uses it.
 */
package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TrashCanBlock extends Block implements EntityBlock {
    /**
     * Coordinates are in sixteenths of a block: x and z run from 2 to 14 and height from 0 to 13,
     * giving a can 12 wide and a little shorter than a full block.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    public TrashCanBlock(BlockBehaviour.Properties props) { super(props); }

    @Override 
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) { 
        return SHAPE; 
    }

    @Nullable 
    @Override 
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { 
        return new TrashCanEntity(pos, state); 
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand returns PASS so other interactions can still happen.
        if (!player.m_21120_(hand).m_41619_()) {
            if (!level.f_46443_) {
                // The whole held stack is replaced with the empty stack; nothing is stored or
                // dropped, so those items are gone.
                player.m_21008_(hand, ItemStack.f_41583_);
                level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.5F, 0.5F);
            }
            // Accès via m_19078_ (retourne SUCCESS si client, CONSUME si serveur)
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only item entities are removed, so players and mobs touching the block are unaffected,
        // and the client check makes the removal and sound happen once, on the server.
        if (entity instanceof ItemEntity item && !level.f_46443_) {
            // m_146870_ is discard()
            item.m_146870_();
            level.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.BLOCKS, 0.2F, 1.2F);
        }
    }
}
