// Stand-in for the host: slots holding item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default int m_6893_() { return 64; }
    default void m_6596_() {}
    default boolean m_6542_(Player player) { return true; }
    default boolean m_7013_(int slot, ItemStack stack) { return true; }

    default boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }

    // removeItem: splits off up to count items
    default ItemStack m_7407_(int slot, int count) {
        // Abstract in the game, but here every container inherits this split and marks itself
        // changed.
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.split(count);
        m_6596_();
        return taken;
    }
}
