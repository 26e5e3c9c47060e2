// Stand-in for the host: an entity in a level.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> implements CommandSource {
    private final EntityType<?> type;
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;
    private UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData = new CompoundTag();
    private boolean removed;
    private boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); }
    public ChunkPos m_146902_() { return new ChunkPos(m_20183_()); }
    public boolean m_6144_() { return shiftKeyDown; }
    public MinecraftServer m_20194_() { return m_9236_().m_7654_(); }
    /**
     * Messages are dropped for every entity, players included, where the game shows them to a
     * player.
     */
    public void m_213846_(Component message) {}
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_146870_() { removed = true; level.removeEntity(this); }

    public boolean m_264318_(ServerLevel target, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        // The same object moves between levels, whereas in the game a non-player entity crossing
        // dimensions is replaced by a copy.
        if (target != level) { level.removeEntity(this); target.addFreshEntity(this); }
        setPos(x, y, z);
        setRot(yRot, xRot);
        return true;
    }

    // Host side
    public EntityType<?> getType() { return type; }
    public void setLevel(Level level) { this.level = level; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public void setUUID(UUID id) { uuid = id; }
    public boolean isRemoved() { return removed; }

    public AABB getBoundingBox() {
        double w = type.width() / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height(), m_20189_() + w);
    }
}
