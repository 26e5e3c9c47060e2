/*
 * Registers this class, which declares no handlers, as an event subscriber.
 */
package com.dornelix.skyblock;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nigloskyblock")
public class PlayerEvents {
}
