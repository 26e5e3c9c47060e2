package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class OverworldGrinderBlock extends Block {

    public OverworldGrinderBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_) {
            // Déclenchement du premier tick après 5 secondes (100 ticks)
            level.m_186460_(pos, this, 100);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos spawnPos = pos.m_7494_();

        // 1. Vérification du cap de mobs (10 mobs max dans un rayon de 10 blocs)
        long mobCount = level.m_45976_(Monster.class, new AABB(pos).m_82400_(10.0)).size();

        // 2. Vérification de la place libre (l'air doit être vide pour le mob)
        if (mobCount < 10 && level.m_46859_(spawnPos)) {
            int chance = random.m_188503_(100);
            EntityType<?> mobType;

            // Tirage pondéré : 40% / 30% / 20% / 10%
            if (chance < 40) mobType = EntityType.f_20501_;
            else if (chance < 70) mobType = EntityType.f_20524_;
            else if (chance < 90) mobType = EntityType.f_20558_;
            else mobType = EntityType.f_20479_;

            mobType.m_262496_(level, spawnPos, MobSpawnType.SPAWNER);

            level.m_8767_(ParticleTypes.f_123748_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.05);
        }

        // 3. Replanifier le prochain tick avec un délai aléatoire (100 à 139 ticks)
        level.m_186460_(pos, this, 100 + random.m_188503_(40));
    }
}
