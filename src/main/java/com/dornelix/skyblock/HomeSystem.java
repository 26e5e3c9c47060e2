/*
 * Registers the /sethome and /home commands and keeps a player's home in their persistent NBT
 * under hX, hY, hZ and hDim. /sethome stores the block position and the dimension id. /home reads
 * them back, looks up that dimension on the server and teleports the player there, keeping their
 * rotation. The clone handler copies those keys onto the new player object, so the home carries
 * over.
 */
package com.dornelix.skyblock;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nigloskyblock", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HomeSystem {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("sethome")
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    CompoundTag data = player.getPersistentData();
                    // Stores the integer block position rather than the exact coordinates, which
                    // is why /home adds 0.5 later.
                    data.m_128405_("hX", player.m_20183_().m_123341_());
                    data.m_128405_("hY", player.m_20183_().m_123342_());
                    data.m_128405_("hZ", player.m_20183_().m_123343_());
                    // The dimension id is saved as a string and parsed back into a
                    // ResourceLocation by /home.
                    data.m_128359_("hDim", player.m_9236_().m_46472_().m_135782_().toString());
                    player.m_5661_(Component.m_237113_("§a[Sample] Position de maison fixée !"), true);
                    return 1;
                }));

        event.getDispatcher().register(Commands.m_82127_("home")
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    CompoundTag data = player.getPersistentData();
                    // hX alone marks that a home exists; both writers set all four keys together.
                    if (data.m_128441_("hX")) {
                        ResourceLocation dimLoc = new ResourceLocation(data.m_128461_("hDim"));
                        ServerLevel target = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dimLoc));
                        // If the lookup returns null, the command does nothing and sends no
                        // message.
                        if (target != null) {
                            // Centres the player on the block in x and z, with y used as stored: a
                            // home at (10, 64, -3) lands at (10.5, 64, -2.5).
                            player.m_8999_(target, data.m_128451_("hX") + 0.5, data.m_128451_("hY"), data.m_128451_("hZ") + 0.5, player.m_146908_(), player.m_146909_());
                            player.m_5661_(Component.m_237113_("§6[Sample] Téléportation réussie !"), true);
                        }
                    } else {
                        player.m_5661_(Component.m_237113_("§c[Sample] Erreur : Aucun home trouvé dans tes données !"), true);
                    }
                    // Reports 1 on every path, including when no home is found.
                    return 1;
                }));
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();
        
        // Copies only when a home exists; otherwise the new player starts with none.
        if (oldData.m_128441_("hX")) {
            newData.m_128405_("hX", oldData.m_128451_("hX"));
            newData.m_128405_("hY", oldData.m_128451_("hY"));
            newData.m_128405_("hZ", oldData.m_128451_("hZ"));
            newData.m_128359_("hDim", oldData.m_128461_("hDim"));
            System.out.println("SampleSystem: Données du Home transférées après la mort.");
        }
    }
}
