/*
 * Handles the home commands and the clone event on the Forge event bus. /sethome writes the
 * player's block position and dimension id, and /home reads them back and teleports. onPlayerClone
 * copies both keys to the new player entity, so later /home calls still find them.
 */
package com.dornelix.skyblock;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds /sethome and /home, and keeps the home on each clone. The home is stored in the player's
 * persistent data as homePos, holding the x, y, z ints, and homeDim, holding the dimension id.
 */
@Mod.EventBusSubscriber(modid = "nigloskyblock", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SkyblockCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("sethome")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                BlockPos pos = player.m_20183_();
                // The dimension is kept as its id string, such as minecraft:overworld, and /home
                // parses it back into a key.
                String dim = player.m_9236_().m_46472_().m_135782_().toString();

                // Sauvegarde DANS le joueur
                player.getPersistentData().m_128385_("homePos", new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
                player.getPersistentData().m_128359_("homeDim", dim);

                player.m_5661_(Component.m_237113_("§aPoint de maison enregistré !"), false);
                // Returning 1 reports the command as succeeded.
                return 1;
            })
        );

        event.getDispatcher().register(Commands.m_82127_("home")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                // Only homePos is checked; homeDim is written beside it by /sethome and by
                // onPlayerClone, so the two are expected together.
                if (player.getPersistentData().m_128441_("homePos")) {
                    int[] pos = player.getPersistentData().m_128465_("homePos");
                    String dimName = player.getPersistentData().m_128461_("homeDim");

                    ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimName));
                    ServerLevel targetLevel = player.m_20194_().m_129880_(dimKey);

                    // If no level matches the stored id, the command does nothing and sends no
                    // message, yet still returns 1.
                    if (targetLevel != null) {
                        // Adding 0.5 to x and z puts the player in the middle of the block: a home
                        // at 10, 64, -3 lands at 10.5, 64, -2.5. The current rotation is kept.
                        player.m_8999_(targetLevel, pos[0] + 0.5, pos[1], pos[2] + 0.5, player.m_146908_(), player.m_146909_());
                        player.m_5661_(Component.m_237113_("§6Bienvenue à la maison !"), true);
                    }
                } else {
                    player.m_5661_(Component.m_237113_("§cTu n'as pas encore de home ! Utilise /sethome."), false);
                }
                return 1;
            })
        );
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Every clone copies the home: after a death, and on the way back from the End.
        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();

        // Nothing is copied when the old player never ran /sethome.
        if (oldData.m_128441_("homePos")) {
            newData.m_128385_("homePos", oldData.m_128465_("homePos"));
            newData.m_128359_("homeDim", oldData.m_128461_("homeDim"));
        }
    }
}
