// Stand-in for the host: a screen over a menu: slot under the mouse, slot clicks, labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97730_ = 8;
    protected final T f_97732_;
    protected int leftPos, topPos;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override protected void init() {
        leftPos = (f_96543_ - f_97726_) / 2;
        topPos = (f_96544_ - f_97727_) / 2;
    }

    public T getMenu() { return f_97732_; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        hoveredSlot = findSlot(mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            // Draws a count for every filled slot, a stack of one included, unlike the game, which
            // draws no count for a single item.
            if (slot.m_6657_()) graphics.m_280056_(f_96547_, String.valueOf(slot.m_7993_().m_41613_()), leftPos + slot.f_40220_ + 6, topPos + slot.f_40221_ + 8, 0xFFFFFF, true);
        }
        graphics.m_280056_(f_96547_, title.getString(), leftPos + f_97728_, topPos + 6, 0x404040, false);
        // The label is the fixed word Inventory and the constructor's inventory argument is
        // ignored; the game takes this label from the player inventory's name.
        graphics.m_280056_(f_96547_, "Inventory", leftPos + f_97730_, topPos + f_97727_ - 94, 0x404040, false);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (hoveredSlot != null && hoveredSlot.m_6657_()) graphics.m_280557_(f_96547_, hoveredSlot.m_7993_().m_41786_(), mouseX, mouseY);
    }

    public Slot getSlotUnderMouse() { return hoveredSlot; }

    @Override public void mouseMoved(double mouseX, double mouseY) { hoveredSlot = findSlot(mouseX, mouseY); }

    private Slot findSlot(double x, double y) {
        for (Slot s : f_97732_.f_38839_) {
            double sx = x - leftPos - s.f_40220_, sy = y - topPos - s.f_40221_;
            if (sx >= -1 && sx < 17 && sy >= -1 && sy < 17) return s;
        }
        return null;
    }

    // A click on a slot is performed by the server's menu, as the game's click packet does.
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
        Slot slot = findSlot(mouseX, mouseY);
        if (slot == null) return false;
        ServerPlayer player = minecraft.f_91074_.serverPlayer();
        player.f_36096_.m_150399_(slot.f_40219_, button, Screen.m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
        return true;
    }
}
