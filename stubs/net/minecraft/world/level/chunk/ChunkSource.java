// Stand-in for the host: which chunks are loaded.
package net.minecraft.world.level.chunk;

public abstract class ChunkSource {
    public abstract boolean m_5563_(int chunkX, int chunkZ);
}
