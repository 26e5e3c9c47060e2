// Stand-in for the host: a tool material.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
}
