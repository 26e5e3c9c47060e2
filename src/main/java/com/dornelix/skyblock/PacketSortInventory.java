package com.dornelix.skyblock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Request to sort the menu the sender has open. It carries no fields, so encode writes nothing and
 * decode reads nothing.
 */
public class PacketSortInventory {
    
    public static void encode(PacketSortInventory msg, FriendlyByteBuf buffer) {
        // Pas de données nécessaires
    }

    public static PacketSortInventory decode(FriendlyByteBuf buffer) {
        return new PacketSortInventory();
    }

    public static void handle(PacketSortInventory msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null && player.f_36096_ != null) {
                // On trie le conteneur actuellement ouvert (Coffre + Inventaire Joueur)
                sortContainer(player.f_36096_);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private static void sortContainer(AbstractContainerMenu menu) {
        List<Slot> playerInventorySlots = new ArrayList<>();
        List<Slot> externalSlots = new ArrayList<>();
        List<ItemStack> externalItems = menu.f_38839_.stream().filter(s -> !(s.f_40218_ instanceof Inventory) && s.m_6657_()).map(Slot::m_7993_).toList();

        // 1. Identifier et séparer les slots
        for (Slot slot : menu.f_38839_) {
            // Container slots and player slots go into separate lists, so items never cross from
            // one side to the other while sorting. A container slot that refuses one of the
            // container's items (a result or an output) is left as it is.
            if (!(slot.f_40218_ instanceof Inventory)) {
                // C'est un coffre, un four, ou autre -> On trie ça sans toucher au joueur
                if (externalItems.stream().allMatch(slot::m_5857_)) externalSlots.add(slot);
            } else {
                // C'est le joueur : seul le sac principal (9-35) est trié,
                // la hotbar et les autres slots restent en place.
                int slotIdx = slot.m_150661_();
                if (slotIdx >= 9 && slotIdx < 36) {
                    playerInventorySlots.add(slot);
                }
            }
        }

        // 2. Trier le bloc externe s'il existe
        if (!externalSlots.isEmpty()) {
            sortSlotList(externalSlots);
        }

        // 3. Trier le sac principal du joueur
        if (!playerInventorySlots.isEmpty()) {
            sortSlotList(playerInventorySlots);
        }
    }

    /**
     * Empties every slot in the list, merges equal stacks, sorts them by key and writes them back
     * starting at the first slot. Merging only reduces the number of stacks.
     */
    private static void sortSlotList(List<Slot> slots) {
        // Extraire tous les items valides de cette liste de slots
        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : slots) {
            if (!slot.m_7993_().m_41619_()) {
                items.add(slot.m_7993_().m_41777_());
                slot.m_5852_(ItemStack.f_41583_); // On vide le slot
            }
        }

        // Fusionner les stacks identiques
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack1 = items.get(i);
            if (stack1.m_41619_()) continue;

            for (int j = i + 1; j < items.size(); j++) {
                ItemStack stack2 = items.get(j);
                if (ItemStack.m_150942_(stack1, stack2)) {
                    // The amount moved is min(count of stack2, limit of stack1 minus count of
                    // stack1). For example, min(30, 64 - 40) = 24, leaving 64 and 6.
                    int move = Math.min(stack2.m_41613_(), stack1.m_41741_() - stack1.m_41613_());
                    stack1.m_41769_(move);
                    stack2.m_41774_(move);
                }
            }
        }

        // Enlever les stacks vides
        items.removeIf(ItemStack::m_41619_);

        // Trier (par clé de traduction des items)
        items.sort(Comparator.comparing(stack -> stack.m_41720_().m_5524_()));

        // Remettre dans les slots
        for (int i = 0; i < items.size(); i++) {
            // This guard never drops an item. There are never more stacks than the non-empty slots
            // they were taken from.
            if (i < slots.size()) {
                slots.get(i).m_5852_(items.get(i));
            }
        }
        // Remplir le reste avec du vide (déjà fait au début)
    }
}
