// Stand-in for the host: Forge's common tags.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        /**
         * Fixed to one block; real tag loads from data.
         */
        public static final TagKey<Block> ORES = TagKey.create(Registries.f_256747_, new ResourceLocation("forge", "ores")).bind(net.minecraft.world.level.block.Blocks.IRON_ORE);
    }
}
