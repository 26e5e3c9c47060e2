// Stand-in for the host: a server level and its tick (scheduled ticks, block entities, entities inside blocks).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraftforge.common.world.ForgeChunkManager;

public class ServerLevel extends Level {
    public static final int VIEW_DISTANCE = 2;
    private final MinecraftServer server;
    private final List<ParticleOptions> particles = new ArrayList<>();
    private BlockPos spawn = new BlockPos(0, 64, 0);
    private final ChunkSource chunkSource = new ChunkSource() {
        public boolean m_5563_(int x, int z) {
            if (ForgeChunkManager.isForced(ServerLevel.this, x, z)) return true;
            for (ServerPlayer p : players()) {
                var c = p.m_146902_();
                if (Math.abs(c.f_45578_ - x) <= VIEW_DISTANCE && Math.abs(c.f_45579_ - z) <= VIEW_DISTANCE) return true;
            }
            return false;
        }
    };

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, RandomSource.create(dimension.m_135782_().hashCode()), new Data());
        this.server = server;
    }

    /**
     * Only records the particle type and returns count, whereas the game sends the particle to
     * nearby players and returns how many received it.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        return count;
    }

    /**
     * The angle argument is dropped, while the game stores it with the spawn position.
     */
    public void m_8733_(BlockPos pos, float angle) { spawn = pos.m_7949_(); }
    public BlockPos getSharedSpawnPos() { return spawn; }
    public MinecraftServer m_7654_() { return server; }
    public ChunkSource m_7726_() { return chunkSource; }
    public List<ParticleOptions> particles() { return particles; }

    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : data.entities) if (e instanceof ServerPlayer p) list.add(p);
        return list;
    }

    public void tick() {
        data.gameTime++;
        for (Object[] t : List.copyOf(data.ticks)) {
            if ((long) t[2] > data.gameTime) continue;
            data.ticks.remove(t);
            BlockPos pos = (BlockPos) t[0];
            BlockState state = m_8055_(pos);
            if (state.m_60734_() == t[1]) state.m_60734_().m_213897_(state, this, pos, f_46441_);
        }
        for (Map.Entry<BlockPos, BlockEntity> e : List.copyOf(data.blockEntities.entrySet())) tickBlockEntity(e.getKey(), e.getValue());
        for (Entity e : List.copyOf(data.entities)) {
            BlockPos pos = e.m_20183_();
            BlockState state = m_8055_(pos);
            // Only the block at the entity's position gets the inside-block call, where the game
            // checks every block its bounding box overlaps.
            if (!e.isRemoved()) state.m_60734_().m_7892_(state, this, pos, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockPos pos, BlockEntity be) {
        BlockState state = m_8055_(pos);
        if (be.m_58901_() || !(state.m_60734_() instanceof EntityBlock eb)) return;
        var ticker = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) be.getType());
        if (ticker != null) ticker.m_155252_(this, pos, state, be);
    }
}
