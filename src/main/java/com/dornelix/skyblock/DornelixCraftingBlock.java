package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Block of the crafting station. Its entity is the menu provider; the position is sent along so
 * the client menu finds the same entity.
 */
public class DornelixCraftingBlock extends BaseEntityBlock {
    public DornelixCraftingBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the menu; the client screen follows from NetworkHooks.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof DornelixCraftingEntity entity && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, entity, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // La grille tombe quand le bloc est remplacé par un autre
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof DornelixCraftingEntity entity) {
            entity.drops();
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Nullable @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new DornelixCraftingEntity(pos, state); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
}
