/*
 * Block that, once placed, schedules a tick on itself every 100 ticks and on each tick may spawn
 * one monster on the block above it. Spawning is capped by counting Monster entities in a box
 * reaching 10 blocks past the block on every side, and needs the position above to pass the
 * level's check. Each tick schedules the next one whether or not a spawn happened, so the cycle
 * keeps going after the first tick.
 */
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

public class NetherGrinderBlock extends Block {

    public NetherGrinderBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_) {
            // On lance le premier calcul de spawn dans 100 ticks (5 secondes)
            level.m_186460_(pos, this, 100); 
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos spawnPos = pos.m_7494_();
        // The one-block box grows by 10 on each side, giving a 21-block cube centred on the
        // grinder.
        AABB area = new AABB(pos).m_82400_(10.0D); // Rayon d'action de 10 blocs

        // 1. Régulation du nombre de mobs (Maximum 10)
        long mobCount = level.m_45976_(Monster.class, area).size();

        // With 9 monsters in the box one more may spawn, reaching 10; at 10 or more nothing
        // spawns. Every Monster in the box counts, not only ones this block made.
        if (mobCount < 10 && level.m_46859_(spawnPos)) {
            // 2. Logique de rareté : 70% / 30%
            EntityType<?> typeToSpawn;
            // A value in 0..99 below 70 covers 70 of 100 outcomes for the first type; 70..99 picks
            // the other.
            if (random.m_188503_(100) < 70) {
                typeToSpawn = EntityType.f_20566_;
            } else {
                typeToSpawn = EntityType.f_20511_;
            }

            // 3. Invocation brute
            typeToSpawn.m_262496_(level, spawnPos, MobSpawnType.SPAWNER);

            // Effet de particules
            level.m_8767_(ParticleTypes.f_123746_, 
                pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, 
                15, 0.2D, 0.2D, 0.2D, 0.05D);
        }

        // 4. Rappel dans 100 ticks
        level.m_186460_(pos, this, 100);
    }
}
