/*
 * Block that lets a player choose what its SpecialGenEntity produces. Using it on the server while
 * holding one of seven accepted items copies that item into the entity and shows a short message
 * to the player. The block creates its entity on placement and registers a ticker only on the
 * server, which forwards each tick to SpecialGenEntity.tick. The last three overrides return fixed
 * values: an empty shape, true, and 1.0.
 */
package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SpecialGeneratorBlock extends Block implements EntityBlock {
    public SpecialGeneratorBlock(BlockBehaviour.Properties props) { super(props); }

    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SpecialGenEntity(pos, state); }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client means no ticker runs there; the instanceof check keeps the
        // lambda from acting on any other entity type passed in.
        return level.f_46443_ ? null : (lvl, pos, st, be) -> { if (be instanceof SpecialGenEntity sge) SpecialGenEntity.tick(lvl, pos, st, sge); };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        
        // Liste des items autorisés
        boolean isAllowed = stack.m_150930_(Items.f_42064_) || stack.m_150930_(Items.f_41958_) || 
                            stack.m_150930_(Items.f_42170_) || stack.m_150930_(Items.f_42329_) || 
                            stack.m_150930_(Items.f_41830_) || stack.m_150930_(Items.f_41832_) ||
                            stack.m_150930_(Items.f_41983_);

        // Held items outside the list, and every use on the client, fall through to PASS, so the
        // client side returns PASS even for an accepted item. A new choice simply replaces the
        // previous one, and the held stack is not consumed.
        if (!level.f_46443_ && isAllowed) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof SpecialGenEntity sge) {
                sge.setResource(stack);
                // The text uses § colour codes: a green label followed by the item's display name
                // in white.
                player.m_5661_(Component.m_237113_("§aProduction lancée : §f" + stack.m_41786_().getString()), true);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter world, BlockPos pos) { return Shapes.m_83040_(); }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) { return true; }

    @Override
    public float m_7749_(BlockState state, BlockGetter world, BlockPos pos) { return 1.0F; }
}
