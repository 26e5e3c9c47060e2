// Stand-in for the host: a menu's slots, the cursor stack, clicks and stack moves.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> type;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; this.containerId = containerId; }

    public MenuType<?> getType() { return type; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public ItemStack m_142621_() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    /**
     * Empty here, while the game's base menu sends its changes to watching clients.
     */
    public void m_6199_(Container container) {}
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    // moveItemStackTo: merges into equal stacks, then into the first empty slot that accepts it
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int k = 0; k < end - start && !stack.m_41619_() && stack.m_41741_() > 1; k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            ItemStack in = slot.m_7993_();
            int max = slot.getMaxStackSize(stack);
            if (!in.m_41619_() && ItemStack.m_150942_(stack, in) && in.m_41613_() < max) {
                int move = Math.min(stack.m_41613_(), max - in.m_41613_());
                in.m_41769_(move);
                stack.m_41774_(move);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    // clicked: PICKUP (left: whole stack, right: half or one) and QUICK_MOVE
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Clicks outside the slots return at once, so the cursor stack is never dropped as it is
        // in the game.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_(); moved = m_7648_(player, slotId)) {}
            return;
        }
        // Every other click type does nothing here, unlike the game.
        if (clickType != ClickType.PICKUP) return;
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            if (in.m_41619_()) return;
            ItemStack taken = slot.remove(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2);
            carried = taken;
            slot.m_142406_(player, taken);
        } else if (slot.m_5857_(carried)) {
            int max = slot.getMaxStackSize(carried);
            if (in.m_41619_()) {
                slot.m_5852_(carried.split(Math.min(button == 0 ? carried.m_41613_() : 1, max)));
            } else if (ItemStack.m_150942_(in, carried)) {
                int move = Math.min(button == 0 ? carried.m_41613_() : 1, max - in.m_41613_());
                if (move > 0) { in.m_41769_(move); carried.m_41774_(move); slot.m_6654_(); }
            } else if (carried.m_41613_() <= max) {
                slot.m_5852_(carried);
                carried = in;
            }
        } else if (ItemStack.m_150942_(in, carried) && carried.m_41613_() + in.m_41613_() <= carried.m_41741_()) {
            ItemStack taken = slot.remove(in.m_41613_());
            carried.m_41769_(taken.m_41613_());
            slot.m_142406_(player, taken);
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
    }
}
