// Stand-in for the host: an enderman, which tries to teleport.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class EnderMan extends Monster {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    // teleport: a random spot within 32 blocks, unless EntityTeleportEvent.EnderEntity is cancelled
    public boolean teleport() {
        double tx = m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 64;
        double ty = m_20186_() + level.f_46441_.m_188503_(64) - 32;
        double tz = m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 64;
        var event = new EntityTeleportEvent.EnderEntity(this, tx, ty, tz);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        setPos(event.getTargetX(), event.getTargetY(), event.getTargetZ());
        return true;
    }
}
