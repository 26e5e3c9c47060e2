/*
 * Defines a block that owns a CobbleGenEntity and lets a player raise that entity's level with a
 * right-click while holding a set item. Items.f_42415_ moves level 1 to 2, and Items.f_42418_
 * moves level 2 to 3. Each upgrade uses up one item unless player.m_7500_() is true. The block
 * creates the entity and hooks CobbleGenEntity.tick in as its ticker. When the block is replaced
 * by a different block, it asks the entity to drop its slot.
 */
package com.dornelix.skyblock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class CobbleGenBlock extends BaseEntityBlock {
    public CobbleGenBlock(BlockBehaviour.Properties properties) { super(properties); }

    /**
     * Adds five fixed lines, one of them an empty spacer, before the superclass call adds anything
     * of its own.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("§7Une machine créée par §6SampleStudio"));
        components.add(Component.m_237113_(""));
        components.add(Component.m_237113_("§b⚡ Niveau 1 : §fCobble, Charbon, Fer"));
        components.add(Component.m_237113_("§d💎 Niveau 2 : §fAjoute l'Or (Clic droit Diamant)"));
        components.add(Component.m_237113_("§5🔥 Niveau 3 : §fMinerais de tous les mods (Netherite)"));
        super.m_5871_(stack, level, components, flag);
    }

    /**
     * Upgrades run only when level.f_46443_ is false. Each branch also checks the current level,
     * so steps can't be skipped: Items.f_42418_ held on a level 1 machine falls through, and
     * nothing is used up.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CobbleGenEntity entity) {
                ItemStack stack = player.m_21120_(hand);
                
                // VERS LE NIVEAU 2 : Diamant
                if (stack.m_41720_() == Items.f_42415_ && entity.getMachineLevel() == 1) {
                    entity.setMachineLevel(2);
                    if (!player.m_7500_()) stack.m_41774_(1);
                    level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    player.m_213846_(Component.m_237113_("§b[Sample] Miam ! Machine niveau 2 !"));
                    return InteractionResult.SUCCESS;
                }
                
                // VERS LE NIVEAU 3 : Le Cœur du Multivers (Netherite)
                if (stack.m_41720_() == Items.f_42418_ && entity.getMachineLevel() == 2) {
                    entity.setMachineLevel(3);
                    if (!player.m_7500_()) stack.m_41774_(1);
                    level.m_5594_(null, pos, SoundEvents.f_11930_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_5594_(null, pos, SoundEvents.f_11860_, SoundSource.BLOCKS, 0.7F, 1.0F);
                    player.m_213846_(Component.m_237113_("§5[Sample] PUISSANCE MAXIMALE ! Le multivers s'ouvre !"));
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Any click that did not upgrade ends here, including every click where level.f_46443_ is
        // true. The result is built from that same flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * Compares blocks, not states, so a state change of this same block keeps the entity and its
     * slot. Only a different block triggers drops() before the superclass call.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Le slot tombe quand le bloc est remplacé par un autre
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof CobbleGenEntity entity) {
            entity.drops();
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
    
    /**
     * Each placed block gets its own CobbleGenEntity, starting at level 1 with an empty slot until
     * saved data is loaded.
     */
    @Nullable @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new CobbleGenEntity(pos, state); }
    /**
     * m_152132_ gives a ticker only when the requested type matches
     * SkyblockMachines.COBBLE_GEN_ENTITY, which is what makes the cast inside the lambda hold.
     */
    @Nullable @Override public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return m_152132_(type, SkyblockMachines.COBBLE_GEN_ENTITY.get(), (l, p, s, be) -> CobbleGenEntity.tick(l, p, s, (CobbleGenEntity)be));
    }
    /**
     * Returns MODEL so the block is drawn from its block model, instead of BaseEntityBlock's
     * default shape.
     */
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
}
