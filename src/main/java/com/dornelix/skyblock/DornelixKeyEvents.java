/*
 * Binds a client key (default A) and polls it at the end of each client tick, sending an
 * UltiminePacket only when its held state changes. The server therefore gets one message per press
 * and one per release, not one per tick. onKeyRegister must be registered for the binding to
 * exist.
 */
package com.dornelix.skyblock;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;

public class DornelixKeyEvents {
    // J'utilise KeyMapping de Minecraft, PAS Forge
    public static final KeyMapping ULTIMINE_KEY = new KeyMapping(
            "key.nigloskyblock.ultimine",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_A,
            "key.categories.nigloskyblock"
    );

    /**
     * Starts false, so the first packet goes out on the first press.
     */
    private static boolean lastState = false;

    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(ULTIMINE_KEY);
    }

    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            boolean isDown = ULTIMINE_KEY.m_90857_();

            // Holding the key for 40 ticks sends two packets: true on press, false on release.
            if (isDown != lastState) {
                // On envoie le paquet au serveur via le moteur de réseau de Forge
                DornelixPacketHandler.INSTANCE.sendToServer(new DornelixPacketHandler.UltiminePacket(isDown));
                lastState = isDown;
            }
        }
    }
}
