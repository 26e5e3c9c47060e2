// Stand-in for the host: vanilla block tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    /**
     * Holds only oak log here, while the game's tag has every log.
     */
    public static final TagKey<Block> f_13106_ = TagKey.create(Registries.f_256747_, new ResourceLocation("logs")).bind(Blocks.OAK_LOG);
    public static final TagKey<Block> f_13035_ = TagKey.create(Registries.f_256747_, new ResourceLocation("leaves")).bind(Blocks.OAK_LEAVES);
    public static final TagKey<Block> f_144284_ = TagKey.create(Registries.f_256747_, new ResourceLocation("needs_diamond_tool"));
}
