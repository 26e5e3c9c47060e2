/*
 * Records, per player and per level, which chunks the player has asked to keep loaded, and forces
 * or releases them through Forge's chunk manager. The list lives in the player's persistent data
 * under a key built from the level's identifier, so each level has its own cap of nine entries.
 * Loading appends an x/z tag and forces the chunk with the player's UUID as owner. Unloading
 * removes the matching tag and releases the ticket with the same owner. Every call that finds the
 * player writes the updated list back under the same key.
 */
package com.dornelix.skyblock;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.world.ForgeChunkManager;

public class DornelixChunkManager {
    private static final int MAX_CHUNKS = 9;

    /**
     * Returns without doing anything when no player with this UUID is found in the given level, so
     * the request is dropped.
     */
    public static void forceChunk(ServerLevel level, UUID playerUUID, ChunkPos pos, boolean shouldLoad) {
        Player player = level.m_46003_(playerUUID);
        if (player == null) return;

        CompoundTag data = player.getPersistentData();
        String key = "LoadedChunks_" + String.valueOf(level.m_46472_().m_135782_());
        // Type 10 asks for a list of compound tags; a missing key yields an empty list, so a
        // player's first call starts from zero.
        ListTag list = data.m_128437_(key, 10); 

        if (shouldLoad) {
            // The cap is checked before the duplicate scan, so with nine stored entries even a
            // request for an already-listed chunk gets the limit message.
            if (list.size() >= MAX_CHUNKS) {
                player.m_5661_(Component.m_237113_("§c⚠️ Limite de 9 chunks atteinte !"), true);
                return;
            }

            // Matching is by x and z only, since the level is already fixed by the key.
            boolean exists = false;
            for (int i = 0; i < list.size(); i++) {
                CompoundTag t = list.m_128728_(i);
                if (t.m_128451_("x") == pos.f_45578_ && t.m_128451_("z") == pos.f_45579_) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                CompoundTag chunkTag = new CompoundTag();
                chunkTag.m_128405_("x", pos.f_45578_);
                chunkTag.m_128405_("z", pos.f_45579_);
                list.add(chunkTag);
                // The owner is the mod ID plus the player UUID, and the final true asks for
                // ticking; the release below passes the same owner and ticking flag so it matches
                // this ticket.
                ForgeChunkManager.forceChunk(level, DornelixSkyblock.MODID, playerUUID, pos.f_45578_, pos.f_45579_, true, true);
                player.m_5661_(Component.m_237113_("§a⚡ Chunk [" + pos.f_45578_ + ", " + pos.f_45579_ + "] chargé"), true);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                if (tag.m_128451_("x") == pos.f_45578_ && tag.m_128451_("z") == pos.f_45579_) {
                    // Breaking right after removing at index i avoids reading past the shifted
                    // elements.
                    list.remove(i);
                    ForgeChunkManager.forceChunk(level, DornelixSkyblock.MODID, playerUUID, pos.f_45578_, pos.f_45579_, false, true);
                    player.m_5661_(Component.m_237113_("§e❄️ Chunk [" + pos.f_45578_ + ", " + pos.f_45579_ + "] déchargé"), true);
                    break;
                }
            }
        }
        // Needed because a list returned for a missing key is not attached to the data, so without
        // this write a first entry would be lost.
        data.m_128365_(key, list);
    }
}
