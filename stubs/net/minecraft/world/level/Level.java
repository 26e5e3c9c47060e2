// Stand-in for the host: a level's blocks, block entities, entities, light and scheduled ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    private static final Holder<Biome> PLAINS = new Holder.Reference<>(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), new ResourceLocation("plains")), new Biome());

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final ResourceKey<Level> dimension;
    protected final Data data;

    /** What a level holds; a client level is a view of its server level's data. */
    public static class Data {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        public final Map<Long, Integer> heights = new HashMap<>();
        public final Map<BlockPos, Integer> blockLight = new HashMap<>();
        public final List<Entity> entities = new ArrayList<>();
        public final List<Object[]> ticks = new ArrayList<>();
        public final List<SoundEvent> sounds = new ArrayList<>();
        public long gameTime;
    }

    protected Level(ResourceKey<Level> dimension, boolean clientSide, RandomSource random, Data data) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
        this.data = data;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return data.gameTime; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }

    public BlockState m_8055_(BlockPos pos) { return data.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return data.blockEntities.get(pos); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Flags are ignored here, so neighbours get no updates, and there is no build-height check;
     * the game rejects positions outside the height range.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos p = pos.m_7949_();
        BlockState old = m_8055_(p);
        if (old.equals(state)) return false;
        if (state.m_60795_()) data.blocks.remove(p); else data.blocks.put(p, state);
        updateHeight(p, state);
        BlockEntity be = data.blockEntities.get(p);
        // When only the state changes within one block, both hooks are skipped here; the game's
        // server calls removal and placement anyway.
        if (old.m_60734_() == state.m_60734_()) {
            if (be != null) be.setBlockState(state);
            return true;
        }
        // This runs on client levels too; the game calls the removal hook only on the server.
        old.m_60734_().m_6810_(old, this, p, state, false);
        if (be != null) { data.blockEntities.remove(p); be.m_7651_(); }
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity created = eb.m_142194_(p, state);
            if (created != null) { created.setLevel(this); data.blockEntities.put(p, created); }
        }
        if (!f_46443_) state.m_60734_().m_6807_(state, this, p, old, false);
        return true;
    }

    private void updateHeight(BlockPos p, BlockState state) {
        long col = ChunkPos.asLong(p.m_123341_(), p.m_123343_());
        int top = data.heights.getOrDefault(col, m_141937_());
        if (!state.m_60795_()) { if (p.m_123342_() + 1 > top) data.heights.put(col, p.m_123342_() + 1); return; }
        if (p.m_123342_() + 1 != top) return;
        int y = p.m_123342_() - 1;
        while (y >= m_141937_() && !data.blocks.containsKey(new BlockPos(p.m_123341_(), y, p.m_123343_()))) y--;
        data.heights.put(col, y + 1);
    }

    /**
     * The heightmap type is ignored: each column has one height, set by any non-air block.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) { return data.heights.getOrDefault(ChunkPos.asLong(x, z), m_141937_()); }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Drops the block's own item rather than its loot, and always leaves air where the game
        // leaves the fluid's block.
        if (drop && !f_46443_) Block.m_49840_(this, pos, new ItemStack(state.m_60734_()));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Sky light is fixed at 15 here.
     */
    public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY ? 15 : data.blockLight.getOrDefault(pos, 0); }
    public Holder<Biome> m_204166_(BlockPos pos) { return PLAINS; }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : data.entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        return found;
    }

    public Player m_46003_(UUID id) {
        for (Entity e : data.entities) if (e instanceof Player p && p.m_20148_().equals(id)) return p;
        return null;
    }

    /**
     * Only records the event; nothing is played.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { data.sounds.add(sound); }

    /**
     * Appends even when the same position and block are already scheduled, which the game skips.
     */
    public void m_186460_(BlockPos pos, Block block, int delay) { data.ticks.add(new Object[]{pos.m_7949_(), block, data.gameTime + delay}); }

    // addFreshEntity
    public boolean addFreshEntity(Entity entity) {
        // Always adds and returns true; the game's server level refuses a duplicate UUID.
        entity.setLevel(this);
        data.entities.add(entity);
        return true;
    }

    protected static Data dataOf(Level level) { return level.data; }

    // Host helpers: what the level holds, for the host's loop and for tests.
    public void removeEntity(Entity entity) { data.entities.remove(entity); }
    public List<Entity> entities() { return data.entities; }
    public Map<BlockPos, BlockEntity> blockEntities() { return data.blockEntities; }
    public List<SoundEvent> sounds() { return data.sounds; }
    public void setBlockLight(BlockPos pos, int light) { data.blockLight.put(pos.m_7949_(), light); }
    public List<Object[]> scheduledTicks() { return data.ticks; }
}
