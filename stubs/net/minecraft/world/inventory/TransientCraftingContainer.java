// Stand-in for the host: a crafting grid that tells its menu when it changes.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final AbstractContainerMenu menu;
    private final int width, height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.items = NonNullList.withSize(width * height, ItemStack.f_41583_);
        this.menu = menu; this.width = width; this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        menu.m_6199_(this);
    }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = CraftingContainer.super.m_7407_(slot, count);
        if (!taken.m_41619_()) menu.m_6199_(this);
        return taken;
    }
}
