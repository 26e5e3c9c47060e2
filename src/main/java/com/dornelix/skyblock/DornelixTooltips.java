package com.dornelix.skyblock;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nigloskyblock")
public class DornelixTooltips {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // On vérifie si l'item possède une durabilité définie (les outils, armures, etc.)
        if (stack.m_41763_()) {
            int max = stack.m_41776_();
            int current = max - stack.m_41773_();
            int percent = (current * 100) / max;

            // Couleur dynamique : Vert si > 25%, Rouge si <= 25%
            String color = percent > 25 ? "§a" : "§c";

            // Ajout de la ligne de durabilité tout en bas
            event.getToolTip().add(Component.m_237113_("§7Durabilité : " + color + current + " §8/ §7" + max + " (" + color + percent + "%§7)"));
        }
    }
}
