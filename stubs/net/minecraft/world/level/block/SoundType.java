// Stand-in for the host: a block's sounds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
}
