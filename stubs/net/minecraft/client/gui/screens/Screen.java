// Stand-in for the host: a screen (size, font, mouse handlers, background).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    public int f_96543_, f_96544_;
    protected final Font f_96547_ = new Font();

    protected Screen(Component title) { this.title = title; }

    /**
     * No Forge Init events fire here, unlike the game.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        init();
    }

    protected void init() {}

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    public boolean mouseReleased(double mouseX, double mouseY, int button) { return false; }
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) { return false; }
    public void mouseMoved(double mouseX, double mouseY) {}
    public boolean m_7043_() { return true; }

    /**
     * Always this gradient; the game paints dirt instead when no level is loaded.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010); }

    public static boolean m_96638_() { return Minecraft.m_91087_().isKeyDown(340) || Minecraft.m_91087_().isKeyDown(344); }
}
