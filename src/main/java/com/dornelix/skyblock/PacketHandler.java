/*
 * Sets up the mod's one network channel and the helpers that send on it. register() binds each
 * packet class to an id and to its encode, decode and handle methods; it must run on both sides
 * before any send, so that both sides assign the same ids.
 */
package com.dornelix.skyblock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1"; 

    /**
     * Client and server each accept a peer only when its channel version string equals
     * PROTOCOL_VERSION.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(DornelixSkyblock.MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void register() {
        // Ids follow call order: PacketChunkUpdate gets 0 and PacketUltimineKey gets 4, so
        // reordering these lines changes every later id.
        int id = 0;
        INSTANCE.registerMessage(id++, PacketChunkUpdate.class, PacketChunkUpdate::encode, PacketChunkUpdate::decode, PacketChunkUpdate::handle);
        INSTANCE.registerMessage(id++, PacketSyncChunks.class, PacketSyncChunks::encode, PacketSyncChunks::decode, PacketSyncChunks::handle);
        INSTANCE.registerMessage(id++, PacketSortInventory.class, PacketSortInventory::encode, PacketSortInventory::decode, PacketSortInventory::handle);
        INSTANCE.registerMessage(id++, PacketMoveSlot.class, PacketMoveSlot::encode, PacketMoveSlot::decode, PacketMoveSlot::handle);
        INSTANCE.registerMessage(id++, PacketUltimineKey.class, PacketUltimineKey::encode, PacketUltimineKey::decode, PacketUltimineKey::handle);
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
