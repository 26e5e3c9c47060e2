/*
 * Declares a plain item type whose only setting is Rarity.RARE, with no behaviour of its own.
 */
package com.dornelix.skyblock;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NetherCoreStick extends Item {
    public NetherCoreStick() {
        // Rareté : Rare
        super(new Item.Properties().m_41497_(Rarity.RARE));
    }
}
