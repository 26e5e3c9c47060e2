/*
 * Draws the crafting station menu: a grey panel 358 pixels wide, the vanilla crafting-table
 * texture shifted right by 182, and hand-drawn slot frames on the left for the neighbour slots.
 * The frame layout copies the menu's math (same six-row cap, same row-major index test), so each
 * frame lines up with a menu slot. The menu supplies the neighbour handler through
 * getSideInventory.
 */
package com.dornelix.skyblock;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DornelixCraftingScreen extends AbstractContainerScreen<DornelixCraftingMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/crafting_table.png");

    // Décalage global vers la droite pour dégager la zone du coffre à gauche
    private static final int MAIN_X_OFFSET = 182;

    /**
     * 358 = 182 of room for the neighbour area + 176 for the crafting texture.
     */
    private static final int CUSTOM_IMAGE_WIDTH = 358;   // Inclut la zone du coffre adjacent à gauche
    private static final int CUSTOM_IMAGE_HEIGHT = 166;

    public DornelixCraftingScreen(DornelixCraftingMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = CUSTOM_IMAGE_WIDTH;
        this.f_97727_ = CUSTOM_IMAGE_HEIGHT;
        // Both text positions set here shift right by MAIN_X_OFFSET, like the texture.
        this.f_97730_ = 8 + MAIN_X_OFFSET;
        this.f_97728_ = 30 + MAIN_X_OFFSET;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // 1. Fond gris global
        int x = (f_96543_ - f_97726_) / 2;
        // Centres the panel: a 480-wide screen gives x = (480 - 358) / 2 = 61.
        int y = (f_96544_ - f_97727_) / 2;
        guiGraphics.m_280509_(x, y, x + f_97726_, y + f_97727_, 0xFFC6C6C6);

        // 2. Zone Crafting à droite (Vanilla texture)
        guiGraphics.m_280218_(TEXTURE, x + MAIN_X_OFFSET, y, 0, 0, 176, 166);

        // 3. Dessin du coffre adjacent à gauche
        if (f_97732_.getSideInventory() != null) {
            guiGraphics.m_280056_(f_96547_, "Chest", x + 10, y + 5, 4210752, false);

            int slotsCount = f_97732_.getSideInventory().getSlots();
            // Must match the menu's row computation, or frames and slots drift apart.
            int rows = Math.min(6, (int) Math.ceil(slotsCount / 9.0));

            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < 9; j++) {
                    int idx = j + i * 9;
                    if (idx < slotsCount) {
                        // Each frame sits one pixel up and left of its menu slot (menu 10 + j*18,
                        // 17 + i*18), so the 16-pixel item lands inside the 18-pixel frame.
                        drawSlot(guiGraphics, x + 9 + j * 18, y + 16 + i * 18);
                    }
                }
            }
        }
    }

    /**
     * Three layered fills, each overwriting the last: the dark square stays only on the top and
     * left edges, and the white layer stays only on the bottom and right edges around the 16x16
     * inner fill.
     */
    private void drawSlot(GuiGraphics guiGraphics, int x, int y) {
        // Dessine l'encadré style slot Vanilla manuellement
        guiGraphics.m_280509_(x, y, x + 18, y + 18, 0xFF373737);     // Bords sombres
        guiGraphics.m_280509_(x + 1, y + 1, x + 18, y + 18, 0xFFFFFFFF); // Ombre portée
        guiGraphics.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B); // Fond slot
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The call before super draws beneath the menu, and the call after draws on top of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
