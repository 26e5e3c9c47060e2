package com.dornelix.skyblock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Plain block with fixed properties. NetherEvents cancels ender teleports near any block of
 * DornelixSkyblock.ENDER_STABILIZER.
 */
public class EnderStabilizerBlock extends Block {
    public EnderStabilizerBlock(BlockBehaviour.Properties properties) {
        super(properties
            .m_284180_(MapColor.f_283889_) // Couleur sur la Map
            .m_60913_(3.0F, 6.0F) // Dureté et résistance
            .m_60999_() // Outil requis pour obtenir le bloc
            .m_60918_(SoundType.f_56743_));
    }
}
