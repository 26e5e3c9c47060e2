package com.dornelix.skyblock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class SkyblockIsland {

    /**
     * Builds the starting island around (0, 100, 0): a 5x5 plate three blocks deep, a block below
     * the center, one block above the center, and a chest with a start kit.
     */
    public static void generateIsland(ServerLevel level) {
        // Coordonnées du centre de l'île (0, 100, 0)
        int centerX = 0;
        int centerY = 100;
        int centerZ = 0;

        // Vérification : Est-ce qu'on a déjà construit l'île ici ?
        // On regarde si le bloc juste sous la plaque de terre est encore de l'air
        BlockPos checkPos = new BlockPos(centerX, centerY - 3, centerZ);
        // The marker at y 97 is placed right after the plate, so a non-air block there counts as
        // an existing island. Any block placed there by other means also stops generation.
        if (!level.m_8055_(checkPos).m_60795_()) {
            return; // Déjà généré, on ne fait rien
        }

        BlockPos center = new BlockPos(centerX, centerY, centerZ);

        // --- 1. CRÉATION DE LA PLAQUE DE TERRE (5x5) ---
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos groundPos = center.m_7918_(x, 0, z);
                level.m_46597_(groundPos, Blocks.f_50440_.m_49966_());
                level.m_46597_(groundPos.m_7918_(0, -1, 0), Blocks.f_50493_.m_49966_());
                level.m_46597_(groundPos.m_7918_(0, -2, 0), Blocks.f_50493_.m_49966_());
            }
        }

        // --- 2. BLOC SOUS L'ÎLE ET BLOC AU-DESSUS DU CENTRE ---
        // Le bloc sous la plaque sert aussi de repère pour la vérification ci-dessus
        level.m_46597_(checkPos, Blocks.f_50752_.m_49966_());

        // Posé juste au-dessus du centre
        level.m_46597_(center.m_7494_(), Blocks.f_50746_.m_49966_());

        // --- 3. LE COFFRE DE DÉPART ---
        BlockPos chestPos = center.m_7918_(2, 1, 0); // 2 blocs de côté, posé sur le sol
        level.m_46597_(chestPos, Blocks.f_50087_.m_49966_());

        // On remplit le coffre
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(chestPos);
        // If the block entity is missing, the chest stays empty and no error is raised.
        if (chest != null) {
            // On donne le kit de départ
            chest.m_6836_(0, new ItemStack(Items.f_42448_));
            chest.m_6836_(1, new ItemStack(Items.f_41980_, 2));
        }
    }
}
