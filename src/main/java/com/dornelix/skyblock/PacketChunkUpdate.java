/*
 * Carries a chunk position and a load flag from a player to the server. On arrival, queued work
 * passes the sender's level, the value m_20148_ returns for the sender, the position and the flag
 * to DornelixChunkManager.forceChunk.
 */
package com.dornelix.skyblock;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.network.NetworkEvent;

public class PacketChunkUpdate {
    private final ChunkPos pos;
    private final boolean shouldLoad;

    public PacketChunkUpdate(ChunkPos pos, boolean shouldLoad) {
        this.pos = pos;
        this.shouldLoad = shouldLoad;
    }

    public static void encode(PacketChunkUpdate msg, FriendlyByteBuf buffer) {
        // Write order must match decode: position first, then the flag.
        buffer.m_178341_(msg.pos);
        buffer.writeBoolean(msg.shouldLoad);
    }

    public static PacketChunkUpdate decode(FriendlyByteBuf buffer) {
        return new PacketChunkUpdate(buffer.m_178383_(), buffer.readBoolean());
    }

    public static void handle(PacketChunkUpdate msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Logique d'ancre pour le ticket forcé
            ServerLevel level = ctx.get().getSender().m_284548_();
            DornelixChunkManager.forceChunk(level, ctx.get().getSender().m_20148_(), msg.pos, msg.shouldLoad);
        });
        // Marked handled before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
