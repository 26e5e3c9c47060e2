/*
 * Carries a list of chunk positions from server to client and hands it to DornelixChunkScreen
 * there. On the wire it is an int count followed by one long per position, and decode reads them
 * back in the same order.
 */
package com.dornelix.skyblock;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client list of chunk positions, passed to DornelixChunkScreen.
 */
public class PacketSyncChunks {
    private final List<ChunkPos> loadedChunks;

    public PacketSyncChunks(List<ChunkPos> loadedChunks) {
        this.loadedChunks = loadedChunks;
    }

    public static void encode(PacketSyncChunks msg, FriendlyByteBuf buffer) {
        // The count goes first so decode knows how many longs follow; an empty list writes only 0.
        buffer.writeInt(msg.loadedChunks.size());
        for (ChunkPos pos : msg.loadedChunks) {
            buffer.writeLong(pos.m_45588_());
        }
    }

    public static PacketSyncChunks decode(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        List<ChunkPos> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new ChunkPos(buffer.readLong()));
        }
        return new PacketSyncChunks(list);
    }

    public static void handle(PacketSyncChunks msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Ce code s'exécute CÔTÉ CLIENT UNIQUEMENT
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // DistExecutor runs this only on the client, so the screen is not called on a
                // dedicated server.
                DornelixChunkScreen.updateFromSync(msg.loadedChunks);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
