/*
 * Sets up one network channel and a single message, UltiminePacket, that carries a key-held flag
 * from client to server. The server handler stores that flag in the sender's persistent data,
 * where other server code can read it under the same key. encode and the buffer constructor read
 * and write one boolean in the same order.
 */
package com.dornelix.skyblock;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class DornelixPacketHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides must report exactly "1"; a peer with any other version string fails the check.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(DornelixSkyblock.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Message id 0 is taken; any new message needs a different id.
        INSTANCE.registerMessage(0, UltiminePacket.class, UltiminePacket::encode, UltiminePacket::new, UltiminePacket::handle);
    }

    public static class UltiminePacket {
        private final boolean pressed;
        public UltiminePacket(boolean pressed) { this.pressed = pressed; }
        public UltiminePacket(FriendlyByteBuf buf) { this.pressed = buf.readBoolean(); }
        public void encode(FriendlyByteBuf buf) { buf.writeBoolean(pressed); }

        public void handle(Supplier<NetworkEvent.Context> ctx) {
            // The store runs in queued work rather than in the network callback itself.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                // With no sender player, nothing is stored.
                if (player != null) {
                    player.getPersistentData().m_128379_("DornelixUltiminePressed", pressed);
                }
            });
            // Marks the packet handled at once, before the queued work runs.
            ctx.get().setPacketHandled(true);
        }
    }
}
