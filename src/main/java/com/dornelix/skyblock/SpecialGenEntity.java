/*
 * Holds one chosen item for a generator block and, on the server only, offers a single copy of it
 * every 10 ticks to whatever container sits directly below, with a small particle burst each time.
 * SpecialGeneratorBlock picks the item through setResource and installs a ticker that calls tick.
 * The item is saved under the "Resource" key so production resumes after a reload, while the timer
 * is not saved and restarts at zero.
 */
package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SpecialGenEntity extends BlockEntity {
    private ItemStack resourceToGen = ItemStack.f_41583_;
    private int timer = 0;

    public SpecialGenEntity(BlockPos pos, BlockState state) {
        super(SkyblockMachines.SPECIAL_GEN_ENTITY.get(), pos, state);
    }

    /**
     * The stack is copied and its count forced to 1, so the player's held stack is left untouched
     * and each output is one item however many were held; m_6596_ flags the entity so the new
     * choice gets saved.
     */
    public void setResource(ItemStack stack) {
        this.resourceToGen = stack.m_41777_();
        this.resourceToGen.m_41764_(1);
        this.m_6596_(); 
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SpecialGenEntity be) {
        // Nothing is counted until a resource is set, and client-side calls return at once.
        if (level.f_46443_ || be.resourceToGen.m_41619_()) return;

        be.timer++;
        // The counter resets at 10, so with one call per game tick an item is offered every 10
        // ticks, e.g. 20 ticks per second gives two items a second.
        if (be.timer >= 10) {
            be.timer = 0;
            
            BlockEntity under = level.m_7702_(pos.m_7495_());
            if (under instanceof Container container) {
                // A fresh copy is passed each time so the stored resource is never changed by the
                // insert; the returned remainder is ignored, so items a full container can't take
                // are lost, and particles still spawn.
                HopperBlockEntity.m_59326_(null, container, be.resourceToGen.m_41777_(), null);
                
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123762_, 
                        pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 
                        5, 0.1D, 0.1D, 0.1D, 0.05D);
                }
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Without the key the field keeps its empty default and the generator stays idle.
        if (nbt.m_128441_("Resource")) {
            this.resourceToGen = ItemStack.m_41712_(nbt.m_128469_("Resource"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // An idle generator writes no key, which the load method above treats as idle again.
        if (!this.resourceToGen.m_41619_()) {
            nbt.m_128365_("Resource", this.resourceToGen.m_41739_(new CompoundTag()));
        }
    }
}
