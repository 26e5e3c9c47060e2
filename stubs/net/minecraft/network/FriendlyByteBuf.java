// Stand-in for the host: Minecraft's view of a Netty buffer, with block and chunk positions.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf m_130064_(BlockPos pos) { writeLong(pos.asLong()); return this; }
    public BlockPos m_130135_() { return BlockPos.of(readLong()); }
    public FriendlyByteBuf m_178341_(ChunkPos pos) { writeLong(pos.m_45588_()); return this; }
    public ChunkPos m_178383_() { return new ChunkPos(readLong()); }
}
