// Stand-in for the host: the chunks the client has, those its server level has loaded.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.chunk.ChunkSource;

public class ClientChunkCache extends ChunkSource {
    private final ChunkSource server;

    public ClientChunkCache(ChunkSource server) { this.server = server; }

    public boolean m_5563_(int x, int z) { return server.m_5563_(x, z); }
}
