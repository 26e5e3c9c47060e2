/*
 * Declares two client key bindings, F7 for the overlay toggle and the grave accent for Ultimine.
 * Both are registered on the mod bus when the client collects key mappings. ForgeEvents polls
 * these same static instances every client tick.
 */
package com.dornelix.skyblock;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "nigloskyblock", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyInit {
    public static final String CATEGORY = "key.categories.nigloskyblock";
    /**
     * KeyConflictContext.IN_GAME limits the binding to play with no screen open. CATEGORY groups
     * both keys in the controls list.
     */
    public static final KeyMapping F7_KEY = new KeyMapping("key.tonmod.f7_overlay", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_F7, CATEGORY);
    // La touche accent grave (`) pour Ultimine
    public static final KeyMapping ULTIMINE_KEY = new KeyMapping("key.nigloskyblock.ultimine", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_GRAVE_ACCENT, CATEGORY);

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(F7_KEY);
        event.register(ULTIMINE_KEY);
    }
}
