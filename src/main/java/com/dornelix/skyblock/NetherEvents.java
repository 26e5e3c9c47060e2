/*
 * Server-side game rules for two mod features. An ender teleport is cancelled whenever a
 * DornelixSkyblock.ENDER_STABILIZER block lies within 16 blocks horizontally and 8 vertically of
 * the entity. A right-click with NETHER_STICK turns each Blocks.f_50690_ in a 3 by 3 square, laid
 * flat against the clicked face, into NETHER_GRINDER. Each converted block gets particles and a
 * possible mob above it. One stick is used per click that converted anything.
 */
package com.dornelix.skyblock;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nigloskyblock", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NetherEvents {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onEnderTeleport(EntityTeleportEvent.EnderEntity event) {
        Level level = event.getEntity().m_9236_();
        BlockPos entityPos = event.getEntity().m_20183_();
        // With no stabilizer nearby, the scan checks 33 × 17 × 33 = 18,513 positions per teleport.
        int range = 16;

        for (BlockPos pos : BlockPos.m_121940_(entityPos.m_7918_(-range, -8, -range), entityPos.m_7918_(range, 8, range))) {
            // Stops at the first match, since one stabilizer is enough to cancel.
            if (level.m_8055_(pos).m_60713_(DornelixSkyblock.ENDER_STABILIZER.get())) {
                event.setCanceled(true);
                // The cancel applies on either side, but particles are sent only when the level is
                // a ServerLevel.
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_, event.getEntity().m_20185_(), 
                            event.getEntity().m_20186_() + 1.0, event.getEntity().m_20189_(), 
                            15, 0.1, 0.3, 0.1, 0.02);
                }
                return;
            }
        }
    }

    /**
     * HIGHEST priority lets this handler cancel the click before normal-priority handlers see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickNylium(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos centerPos = event.getPos();
        ItemStack heldItem = event.getItemStack();
        Direction face = event.getFace(); // On récupère la face du bloc sur laquelle on clique

        // The level.f_46443_ check is what lets the casts to ServerLevel below hold.
        if (level.f_46443_ || face == null) return;

        if (heldItem.m_150930_(DornelixSkyblock.NETHER_STICK.get())) {
            boolean actionReussie = false;

            // --- LOGIQUE 3x3 DYNAMIQUE ---
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    BlockPos targetPos;

                    // On calcule la position du bloc selon la face cliquée
                    if (face.m_122434_() == Direction.Axis.Y) { // Haut ou Bas (Sol/Plafond)
                        // For a top or bottom face, i and j vary x and z, so the square lies in
                        // the clicked block's own layer.
                        targetPos = centerPos.m_7918_(i, 0, j);
                    } else if (face.m_122434_() == Direction.Axis.X) { // Côté Est/Ouest
                        // For an east or west face, i and j vary y and z.
                        targetPos = centerPos.m_7918_(0, i, j);
                    } else { // Côté Nord/Sud
                        // For a north or south face, i and j vary x and y.
                        targetPos = centerPos.m_7918_(i, j, 0);
                    }

                    BlockState state = level.m_8055_(targetPos);

                    if (state.m_60713_(Blocks.f_50690_)) {
                        level.m_7731_(targetPos, DornelixSkyblock.NETHER_GRINDER.get().m_49966_(), 3);
                        
                        ((ServerLevel)level).m_8767_(ParticleTypes.f_123745_, 
                            targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1.1, targetPos.m_123343_() + 0.5, 
                            8, 0.2, 0.2, 0.2, 0.05);

                        // Au-dessus du bloc quelle que soit sa position dans la grille
                        spawnNetherMob((ServerLevel)level, targetPos.m_7494_());
                        
                        // Set once any cell converts, so one stick is used whether one or all nine
                        // cells changed.
                        actionReussie = true;
                    }
                }
            }

            if (actionReussie) {
                if (!event.getEntity().m_7500_()) heldItem.m_41774_(1);
                event.setCancellationResult(InteractionResult.SUCCESS);
                // Cancels the normal interaction only when something converted; otherwise the
                // event goes on untouched.
                event.setCanceled(true);
            }
        }
    }

    private static void spawnNetherMob(ServerLevel level, BlockPos pos) {
        // Spawns only when level.m_46859_(pos) holds; otherwise the converted block gets no mob.
        if (level.m_46859_(pos)) {
            // chance 0-69 picks EntityType.f_20566_, and 70-99 picks EntityType.f_20511_.
            int chance = RANDOM.nextInt(100);
            EntityType<?> type;

            if (chance < 70) type = EntityType.f_20566_;      // 70%
            else type = EntityType.f_20511_;                  // 30%

            type.m_262496_(level, pos, MobSpawnType.SPAWNER);
        }
    }

}
