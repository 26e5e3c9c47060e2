// Stand-in for the host: forced-chunk tickets per level, owned by (mod id, owner).
package net.minecraftforge.common.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public class ForgeChunkManager {
    private record Ticket(String modId, UUID owner, long chunk, boolean ticking) {}
    private static final Map<ServerLevel, Set<Ticket>> TICKETS = new HashMap<>();

    public static boolean forceChunk(ServerLevel level, String modId, UUID owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        Set<Ticket> set = TICKETS.computeIfAbsent(level, l -> new HashSet<>());
        Ticket t = new Ticket(modId, owner, ChunkPos.asLong(chunkX, chunkZ), ticking);
        // Only records the ticket; Forge also adds or removes a real chunk ticket in the level.
        return add ? set.add(t) : set.remove(t);
    }

    // Host side: whether any ticket forces the chunk.
    public static boolean isForced(ServerLevel level, int chunkX, int chunkZ) {
        long c = ChunkPos.asLong(chunkX, chunkZ);
        return TICKETS.getOrDefault(level, Set.of()).stream().anyMatch(t -> t.chunk == c);
    }
}
