// Stand-in for the host: who is colliding.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
