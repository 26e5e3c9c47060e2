/*
 * Block entity that holds a nine-slot item inventory, saves it to NBT under "Inventory" and loads
 * it back, and exposes it as the item-handler capability. Slot changes call back into the block
 * entity through onContentsChanged. It also supplies the display name and builds a
 * DornelixCraftingMenu over itself as a MenuProvider. drops() spills every slot into the world at
 * the block's position.
 */
package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DornelixCraftingEntity extends BlockEntity implements MenuProvider {

    // Inventaire : 9 slots pour la grille
    private final ItemStackHandler itemHandler = new ItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            DornelixCraftingEntity.this.m_6596_(); // Important pour la sauvegarde
        }
    };

    /**
     * Created once, so every capability query returns the same LazyOptional and invalidateCaps can
     * invalidate it for all holders.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);

    public DornelixCraftingEntity(BlockPos pos, BlockState blockState) {
        super(SkyblockMachines.CRAFTING_STATION_ENTITY.get(), pos, blockState);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Dornelix Crafting Station");
    }

    // --- C'est ICI que tu définis le Container (Slots) ---
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new DornelixCraftingMenu(id, inventory, this);
    }

    // --- GESTION DES CAPABILITÉS (Exposition de l'inventaire) ---
    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored, so the inventory is offered for every face and for a null
        // side.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating tells anything still holding the optional that the inventory is no longer
        // available.
        lazyItemHandler.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // The key must match the one written in the save method below, or the stored slots would
        // not be read back.
        itemHandler.deserializeNBT(nbt.m_128469_("Inventory"));
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("Inventory", itemHandler.serializeNBT());
    }

    public void drops() {
        // Fait tomber les items des slots 0 à 8 quand on casse la machine
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            // Each slot is handed to the drop helper at the block's own coordinates, including
            // empty slots.
            Containers.m_18992_(this.f_58857_, this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(), itemHandler.getStackInSlot(i));
        }
    }

    public ItemStackHandler getItemHandler() {
        // Returns the live handler, not a copy.
        return itemHandler;
    }
}
