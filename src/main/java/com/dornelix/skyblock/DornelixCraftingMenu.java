/*
 * Runs a crafting station menu whose 3x3 grid is stored in the station's item handler, with the
 * player's inventory to its right and up to 54 slots of the first neighbouring inventory on the
 * left. Grid slots write to the handler, and each change calls m_6199_, which copies the nine
 * handler stacks into the transient craftMatrix and, on the server, sets the result slot from the
 * first matching crafting recipe. The isUpdating flag stops that refresh from re-entering while
 * the matrix is being written or while the result slot consumes ingredients. Slot order is fixed
 * (grid 0-8, result 9, player 10-45, neighbour 46 and up), and m_7648_ relies on it.
 */
package com.dornelix.skyblock;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class DornelixCraftingMenu extends AbstractContainerMenu {
    private final DornelixCraftingEntity entity;
    private final Level level;
    /**
     * Built with this menu, so writes to the matrix call back into this menu; the isUpdating guard
     * absorbs those calls.
     */
    private final CraftingContainer craftMatrix = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultContainer = new ResultContainer();
    /**
     * Stays null when no neighbour qualifies or when there is no entity; the screen reads it
     * through getSideInventory.
     */
    private IItemHandler sideInventory = null;
    private boolean isUpdating = false;

    /**
     * Same value as the screen's MAIN_X_OFFSET, so these slots sit on the texture the screen
     * draws.
     */
    private static final int X_OFFSET = 182;

    public DornelixCraftingMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Finds the block entity from extraData in the player's level and casts it. A missing
        // entity becomes null, which the other constructor handles.
        this(id, inv, (DornelixCraftingEntity) inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    public DornelixCraftingMenu(int id, Inventory playerInventory, DornelixCraftingEntity entity) {
        super(SkyblockMachines.CRAFTING_STATION_MENU.get(), id);
        this.entity = entity;
        this.level = playerInventory.f_35978_.m_9236_();

        // Without an entity, a throwaway 9-slot handler keeps the grid at indices 0-8, so every
        // later index keeps its place.
        ItemStackHandler handler = entity != null ? entity.getItemHandler() : new ItemStackHandler(9);

        // --- ZONE 1 : CRAFTING (Décalé de X_OFFSET) ---
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // Row-major index: row 1, column 2 gives slot 5 at x = 30 + 182 + 36 = 248, y = 17
                // + 18 = 35.
                this.m_38897_(new SlotItemHandler(handler, j + i * 3, 30 + X_OFFSET + j * 18, 17 + i * 18) {
                    @Override public void m_6654_() { super.m_6654_(); DornelixCraftingMenu.this.m_6199_(DornelixCraftingMenu.this.craftMatrix); }
                });
            }
        }
        this.m_38897_(new ResultSlot(playerInventory.f_35978_, this.craftMatrix, this.resultContainer, 0, 124 + X_OFFSET, 35) {
            // Ce qui reste dans la grille (seaux vides...) est rendu à la station, puis le résultat est recalculé
            @Override public void m_142406_(Player player, ItemStack stack) {
                // Ingredient consumption edits craftMatrix. The flag keeps those edits from
                // starting a refresh that would copy the old handler stacks back over the matrix.
                DornelixCraftingMenu.this.isUpdating = true;
                super.m_142406_(player, stack);
                DornelixCraftingMenu.this.isUpdating = false;
                // The handler is the lasting store, so leftovers in the matrix (reduced stacks,
                // returned containers) are written back to it. The flag must be cleared before the
                // refresh on the next line, or that refresh returns at once.
                for (int i = 0; i < 9; i++) handler.setStackInSlot(i, DornelixCraftingMenu.this.craftMatrix.m_8020_(i));
                DornelixCraftingMenu.this.m_6199_(DornelixCraftingMenu.this.craftMatrix);
            }
        });

        // --- ZONE 2 : INVENTAIRE JOUEUR (Décalé de X_OFFSET) ---
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Main player inventory is index 9-35. For example, i = 2, j = 8 gives inventory
                // slot 35, and the hotbar 0-8 follows on its own row.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + X_OFFSET + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 8 + X_OFFSET + i * 18, 142));
        }

        // --- ZONE 3 : COFFRE ADJACENT (Reste à gauche) ---
        if (entity != null) {
            scanForSideInventory();
            if (sideInventory != null) {
                int slotsCount = sideInventory.getSlots();
                // Rows are capped at six. A 27-slot chest gives 3 rows; a 60-slot handler gives
                // ceil(6.67) = 7, capped to 6, so its slots 54-59 get no menu slot.
                int rows = Math.min(6, (int) Math.ceil(slotsCount / 9.0));
                for (int i = 0; i < rows; ++i) {
                    for (int j = 0; j < 9; ++j) {
                        int idx = j + i * 9;
                        // Skips the gaps in a partial last row. A 5-slot handler gets one row of
                        // 5.
                        if (idx < slotsCount) this.m_38897_(new SlotItemHandler(sideInventory, idx, 10 + j * 18, 17 + i * 18));
                    }
                }
            }
        }
        // Fills the result once at open time, so an item already in the stored grid shows its
        // result without any click.
        this.m_6199_(this.craftMatrix);
    }

    public IItemHandler getSideInventory() { return sideInventory; }

    /**
     * Checks neighbours in Direction.values() order and stops at the first hit. Chest blocks go
     * through ChestBlock's static container lookup; other block entities except the station itself
     * go through the ITEM_HANDLER capability.
     */
    private void scanForSideInventory() {
        for (Direction dir : Direction.values()) {
            BlockPos sidePos = entity.m_58899_().m_121945_(dir);
            BlockState state = level.m_8055_(sidePos);
            if (state.m_60734_() instanceof ChestBlock chestBlock) {
                Container container = ChestBlock.m_51511_(chestBlock, state, level, sidePos, true);
                // A null chest container falls through to the capability check at the same
                // position.
                if (container != null) { sideInventory = new InvWrapper(container); return; }
            }
            BlockEntity be = level.m_7702_(sidePos);
            if (be != null && be != entity) {
                var cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER);
                if (cap.isPresent()) { sideInventory = cap.orElse(null); return; }
            }
        }
    }

    @Override
    public void m_6199_(Container container) {
        // Re-entry during a matrix write or a result take ends here.
        if (this.isUpdating) return;
        if (!this.level.f_46443_ && this.entity != null) {
            this.isUpdating = true;
            // Rebuilds the matrix from the handler on every call, so the handler, not the matrix,
            // decides the result.
            for (int i = 0; i < 9; i++) this.craftMatrix.m_6836_(i, this.entity.getItemHandler().getStackInSlot(i));
            Optional<CraftingRecipe> recipe = this.level.m_7654_().m_129894_().m_44015_(RecipeType.f_44107_, this.craftMatrix, this.level);
            if (recipe.isPresent()) this.resultContainer.m_6836_(0, recipe.get().m_5874_(this.craftMatrix, this.level.m_9598_()));
            else this.resultContainer.m_6836_(0, ItemStack.f_41583_);
            this.isUpdating = false;
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            // AJUSTEMENT DES INDEX :
            // 0-9 : Crafting (10 slots avec Result)
            // 10-45 : Inventaire joueur
            // 46+ : Coffre adjacent
            int playerInvStart = 10;
            int playerInvEnd = 46;
            int sideInvStart = 46;
            // With no neighbour the slot list ends at 46, so this range is empty.
            int sideInvEnd = this.f_38839_.size();

            if (index == 9) { // Slot Résultat
                // The true flag fills the player range from its end.
                if (!this.m_38903_(itemstack1, playerInvStart, playerInvEnd, true)) return ItemStack.f_41583_;
                slot.m_40234_(itemstack1, itemstack);
            } else if (index >= 0 && index < 9) { // Matrice
                if (!this.m_38903_(itemstack1, playerInvStart, playerInvEnd, false)) return ItemStack.f_41583_;
            } else if (index >= playerInvStart && index < playerInvEnd) { // Inventaire joueur
                if (sideInventory != null) {
                    // Neighbour slots are tried first, then the crafting grid, whose slots write
                    // through to the handler.
                    if (!this.m_38903_(itemstack1, sideInvStart, sideInvEnd, false) && !this.m_38903_(itemstack1, 0, 9, false))
                        return ItemStack.f_41583_;
                } else {
                    if (!this.m_38903_(itemstack1, 0, 9, false)) return ItemStack.f_41583_;
                }
            } else if (index >= sideInvStart && index < sideInvEnd) { // Coffre adjacent
                if (!this.m_38903_(itemstack1, playerInvStart, playerInvEnd, false)) return ItemStack.f_41583_;
            }

            if (itemstack1.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
            // An unchanged count means nothing moved. Returning empty stops the caller's loop.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) return ItemStack.f_41583_;
            // For the result slot this runs the consumption override above.
            slot.m_142406_(player, itemstack1);
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) { return this.entity != null && !this.entity.m_58901_(); }
}
