/*
 * Client-side handlers that turn key presses and mouse actions in container screens into packets
 * for the server. Each client tick toggles F7Overlay.enabled once per F7 press, and sends the
 * Ultimine key state only when it changes. In a container screen, scrolling or a left-button drag
 * with Screen.m_96638_() true sends PacketMoveSlot for the slot under the mouse. A middle click
 * sends PacketSortInventory. lastSlotHovered links the drag and release handlers, so a drag sends
 * one packet per slot entered.
 */
package com.dornelix.skyblock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nigloskyblock", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ForgeEvents {
    
    /**
     * -1 means no slot has been sent during the current drag.
     */
    private static int lastSlotHovered = -1;
    /**
     * Starts false, so a key already held on the first tick sends true once.
     */
    private static boolean wasUltiminePressed = false; // Mémoire de la touche Ultimine

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Drains every queued press, so two presses in one tick toggle twice and leave the
            // overlay as it was.
            while (KeyInit.F7_KEY.m_90859_()) {
                F7Overlay.enabled = !F7Overlay.enabled;
            }
            
            // --- SYSTÈME ULTIMINE : envoi au serveur à chaque changement d'état ---
            boolean isPressed = KeyInit.ULTIMINE_KEY.m_90857_();
            // Sends only on changes: holding the key for many ticks gives one true packet, and the
            // release gives one false.
            if (isPressed != wasUltiminePressed) {
                wasUltiminePressed = isPressed;
                PacketHandler.sendToServer(new PacketUltimineKey(isPressed));
            }
        }
    }

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            if (F7Overlay.enabled) F7Overlay.renderWorldLast(event.getPoseStack());
        }
    }
    
    @SubscribeEvent
    public static void onScreenMouseDragged(ScreenEvent.MouseDragged.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> screen) {
            if (Screen.m_96638_() && event.getMouseButton() == 0) {
                Slot slot = screen.getSlotUnderMouse();
                // Only the last slot is remembered: dragging over slots 3, 3, 4 sends 3 then 4,
                // and going back to 3 sends it again.
                if (slot != null && slot.m_6657_() && slot.f_40219_ != lastSlotHovered) {
                    lastSlotHovered = slot.f_40219_;
                    PacketHandler.sendToServer(new PacketMoveSlot(slot.f_40219_, false, true));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onMouseScrolled(ScreenEvent.MouseScrolled.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> screen) {
            Slot slot = screen.getSlotUnderMouse();
            if (slot != null && slot.m_6657_()) {
                // A positive delta gives true; zero or a negative delta gives false.
                boolean pushing = event.getScrollDelta() > 0;
                PacketHandler.sendToServer(new PacketMoveSlot(slot.f_40219_, true, pushing));
                // Cancelled only when a slot is under the mouse, so scrolling elsewhere keeps its
                // normal effect.
                event.setCanceled(true); 
            }
        }
    }

    @SubscribeEvent
    public static void onScreenMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        // Ends the drag, so the next drag's first slot is sent even if it matches the last one.
        if (event.getButton() == 0) lastSlotHovered = -1;
    }
    
    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getButton() == 2) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91080_ instanceof AbstractContainerScreen) {
                PacketHandler.sendToServer(new PacketSortInventory());
                // Cancelling keeps the screen from also handling this middle click.
                event.setCanceled(true); 
            }
        }
    }
}
