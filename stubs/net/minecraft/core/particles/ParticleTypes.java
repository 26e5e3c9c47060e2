// Stand-in for the host: the particles the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain objects here, not registered in a particle registry as in Minecraft.
     */
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType f_123746_ = new SimpleParticleType("soul");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
}
