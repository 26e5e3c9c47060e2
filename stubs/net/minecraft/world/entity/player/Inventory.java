// Stand-in for the host: a player's 36 slots, 4 armour slots and offhand (slot 40).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final NonNullList<ItemStack> slots;
    public int selected;

    // A client player's inventory shows the same slots as its server player's.
    public Inventory(Player player, Inventory sharedWith) {
        this.f_35978_ = player;
        this.slots = sharedWith != null ? sharedWith.slots : NonNullList.withSize(41, ItemStack.f_41583_);
    }

    public int m_6643_() { return slots.size(); }
    public ItemStack m_8020_(int slot) { return slots.get(slot); }
    public void m_6836_(int slot, ItemStack stack) { slots.set(slot, stack); }

    // add: into equal stacks, then the first free slot of the 36; shrinks the stack
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack in = slots.get(i);
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) {
                int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (slots.get(i).m_41619_()) { slots.set(i, stack.m_41777_()); stack.m_41764_(0); }
        }
        return stack.m_41619_();
    }
}
