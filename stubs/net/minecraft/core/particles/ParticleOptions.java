// Stand-in for the host: what a particle is made of.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
