// Stand-in for the host: an item handler over a vanilla container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Unlike Forge's InvWrapper, insertItem here never asks the container's canPlaceItem whether the
 * stack may go in the slot.
 */
public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public int getSlots() { return inv.m_6643_(); }
    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    public int getSlotLimit(int slot) { return inv.m_6893_(); }
    public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }
    public boolean isItemValid(int slot, ItemStack stack) { return inv.m_7013_(slot, stack); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack in = inv.m_8020_(slot);
        int limit = Math.min(inv.m_6893_(), stack.m_41741_()) - (in.m_41619_() ? 0 : in.m_41613_());
        if ((!in.m_41619_() && !ItemStack.m_150942_(in, stack)) || limit <= 0) return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            if (in.m_41619_()) { ItemStack put = stack.m_41777_(); put.m_41764_(moved); inv.m_6836_(slot, put); }
            else { in.m_41769_(moved); inv.m_6596_(); }
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack in = inv.m_8020_(slot);
        if (amount <= 0 || in.m_41619_()) return ItemStack.f_41583_;
        if (simulate) { ItemStack out = in.m_41777_(); out.m_41764_(Math.min(amount, in.m_41613_())); return out; }
        return inv.m_7407_(slot, amount);
    }
}
