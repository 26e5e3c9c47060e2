// Stand-in for the host: a kind of entity, its size and its factory.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Monster> f_20501_ = new EntityType<>("zombie", Monster::new, 0.6, 1.95);
    public static final EntityType<Monster> f_20524_ = new EntityType<>("skeleton", Monster::new, 0.6, 1.99);
    public static final EntityType<Monster> f_20558_ = new EntityType<>("creeper", Monster::new, 0.6, 1.7);
    public static final EntityType<Monster> f_20479_ = new EntityType<>("spider", Monster::new, 1.4, 0.9);
    public static final EntityType<EnderMan> f_20566_ = new EntityType<>("enderman", EnderMan::new, 0.6, 2.9);
    public static final EntityType<Monster> f_20511_ = new EntityType<>("piglin", Monster::new, 0.6, 1.95);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null, 0.25, 0.25);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, 0.6, 1.8);

    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final double width, height;

    private EntityType(String name, BiFunction<EntityType<T>, Level, T> factory, double width, double height) {
        this.name = name; this.factory = factory; this.width = width; this.height = height;
    }

    // spawn: creates the entity standing on the block's centre and adds it to the level
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        // Only places and adds the entity, while the game also runs a mob's spawn setup before
        // adding it.
        T entity = factory.apply(this, level);
        entity.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    public double width() { return width; }
    public double height() { return height; }
    @Override public String toString() { return name; }
}
