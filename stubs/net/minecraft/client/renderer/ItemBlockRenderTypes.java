// Stand-in for the host: chunk render layers (the stand-in draws no chunks, so it keeps none).
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    public static void setRenderLayer(Block block, RenderType type) {}
}
