/*
 * On the server, right-clicking with NETHER_STICK turns every grass block in a 3x3 patch around
 * the clicked block into an overworld grinder, spawns a mob above each converted block, and uses
 * one stick outside creative mode. The patch lies in the plane of the clicked face's axis. The
 * listener runs at highest priority, and it cancels the event only when something was converted.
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
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nigloskyblock", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OverworldEvents {

    /**
     * One shared generator for all mob draws.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickGrass(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos centerPos = event.getPos();
        ItemStack itemStack = event.getItemStack();
        Direction face = event.getFace();

        // Server Side Only
        if (level.f_46443_ || face == null) return;

        if (itemStack.m_150930_(DornelixSkyblock.NETHER_STICK.get())) {
            boolean transformed = false;

            // La matrice 3x3 centrée sur le bloc cliqué
            for (int a = -1; a <= 1; a++) {
                for (int b = -1; b <= 1; b++) {
                    BlockPos targetPos;

                    // A Y face spans x and z, an X face spans y and z, and a Z face spans x and y.
                    // Clicking the top of grass at (0,64,0) covers x and z from -1 to 1 at y = 64.
                    if (face.m_122434_() == Direction.Axis.Y) {
                        // Plan horizontal (Sol ou Plafond)
                        targetPos = centerPos.m_7918_(a, 0, b);
                    } else if (face.m_122434_() == Direction.Axis.X) {
                        // Plan vertical Est-Ouest (Mur Ouest ou Est)
                        targetPos = centerPos.m_7918_(0, a, b);
                    } else {
                        // Plan vertical Nord-Sud (Mur Nord ou Sud)
                        targetPos = centerPos.m_7918_(a, b, 0);
                    }

                    BlockState state = level.m_8055_(targetPos);

                    // On ne remplace que l'herbe
                    if (state.m_60713_(Blocks.f_50440_)) {
                        // Flag 3 notifies neighbours and sends the change to clients.
                        level.m_7731_(targetPos, DornelixSkyblock.OVERWORLD_GRINDER.get().m_49966_(), 3);

                        // Particules de confirmation
                        ((ServerLevel)level).m_8767_(ParticleTypes.f_123748_,
                                targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1.1, targetPos.m_123343_() + 0.5,
                                10, 0.2, 0.2, 0.2, 0.05);

                        // Faire apparaître le premier mob immédiatement au dessus
                        spawnOverworldMob((ServerLevel)level, targetPos.m_7494_());

                        // One conversion is enough to set this; non-grass cells are skipped
                        // silently.
                        transformed = true;
                    }
                }
            }

            if (transformed) {
                // On consomme un bâton
                if (!event.getEntity().m_7500_()) {
                    // One stick per click however many blocks change: nine converted grass blocks
                    // still cost one.
                    itemStack.m_41774_(1);
                }

                // Important pour éviter que d'autres interactions suivent le clic
                event.setCancellationResult(InteractionResult.SUCCESS);
                // Clicks that convert nothing are not cancelled and fall through to normal
                // handling.
                event.setCanceled(true);
            }
        }
    }

    private static void spawnOverworldMob(ServerLevel level, BlockPos pos) {
        // Nothing spawns unless m_46859_ holds at pos.
        if (level.m_46859_(pos)) {
            // Draws 0-99: 0-39 gives the first type, 40-69 the second, 70-89 the third, 90-99 the
            // fourth.
            int rand = RANDOM.nextInt(100);
            EntityType<?> mobType;

            // Tirage pondéré : 40% / 30% / 20% / 10%
            if (rand < 40) mobType = EntityType.f_20501_;
            else if (rand < 70) mobType = EntityType.f_20524_;
            else if (rand < 90) mobType = EntityType.f_20558_;
            else mobType = EntityType.f_20479_;

            mobType.m_262496_(level, pos, MobSpawnType.SPAWNER);
        }
    }
}
