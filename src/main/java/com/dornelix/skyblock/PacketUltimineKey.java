package com.dornelix.skyblock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client report of the key state. The server keeps the latest value for each player, keyed by
 * UUID.
 */
public class PacketUltimineKey {
    private final boolean pressed;
    // Map statique pour stocker l'état de chaque joueur (UUID -> Booléen)
    public static final Map<UUID, Boolean> PLAYER_ULTIMINE_STATE = new HashMap<>();

    public PacketUltimineKey(boolean pressed) {
        this.pressed = pressed;
    }

    public static void encode(PacketUltimineKey msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.pressed);
    }

    public static PacketUltimineKey decode(FriendlyByteBuf buffer) {
        return new PacketUltimineKey(buffer.readBoolean());
    }

    public static void handle(PacketUltimineKey msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // On récupère le joueur qui envoie le paquet
            ServerPlayer player = ctx.get().getSender();
            // A packet without a sending player changes nothing. This handler only overwrites
            // entries and never removes them.
            if (player != null) {
                // On enregistre son état (Touche enfoncée ou non)
                PLAYER_ULTIMINE_STATE.put(player.m_20148_(), msg.pressed);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
