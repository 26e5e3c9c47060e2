// Stand-in for the host: the build height range.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    default int m_141937_() { return -64; }
    default int getMaxBuildHeight() { return 320; }
}
