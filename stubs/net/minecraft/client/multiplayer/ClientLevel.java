// Stand-in for the host: the client's view of a server level (same blocks and entities, client side).
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;
    private final ClientChunkCache chunkSource;

    public ClientLevel(ServerLevel server) {
        super(server.m_46472_(), true, RandomSource.create(0), dataOf(server));
        this.server = server;
        this.chunkSource = new ClientChunkCache(server.m_7726_());
    }

    public ServerLevel server() { return server; }
    public MinecraftServer m_7654_() { return null; }
    public ClientChunkCache m_7726_() { return chunkSource; }
}
