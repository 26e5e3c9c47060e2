// Stand-in for the host: a sapling, two stages, then a small tree.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SaplingBlock extends Block {
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);

    public SaplingBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultValues(Map.of(STAGE, 0));
    }

    // advanceTree: stage 0 -> 1, then a trunk of 4 logs under a 3x3 leaf crown
    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (state.m_61143_(STAGE) == 0) { level.m_7731_(pos, state.setValue(STAGE, 1), 4); return; }
        for (int y = 0; y < 4; y++) level.m_46597_(pos.m_7918_(0, y, 0), Blocks.OAK_LOG.m_49966_());
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-1, 3, -1), pos.m_7918_(1, 4, 1))) {
            if (level.m_46859_(p)) level.m_46597_(p.m_7949_(), Blocks.OAK_LEAVES.m_49966_());
        }
    }
}
