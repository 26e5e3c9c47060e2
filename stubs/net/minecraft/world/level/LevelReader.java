// Stand-in for the host: reading a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_();
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    int m_6924_(Heightmap.Types type, int x, int z);
    Holder<Biome> m_204166_(BlockPos pos);
    /**
     * Empty here; a real level gives its server's registries.
     */
    default RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
}
