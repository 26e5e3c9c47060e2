// Stand-in for the host: the result slot of a crafting grid; taking from it uses the ingredients.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.craftSlots = craftSlots;
    }

    @Override public boolean m_5857_(ItemStack stack) { return false; }

    @Override public void m_142406_(Player player, ItemStack stack) {
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            Item remainder = craftSlots.m_8020_(i).m_41720_().getCraftRemainder();
            if (!craftSlots.m_8020_(i).m_41619_()) craftSlots.m_7407_(i, 1);
            // what an ingredient leaves (an empty bucket) takes its emptied place in the grid
            if (remainder != null && craftSlots.m_8020_(i).m_41619_()) craftSlots.m_6836_(i, new ItemStack(remainder));
        }
    }
}
