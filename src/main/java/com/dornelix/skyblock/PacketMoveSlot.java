package com.dornelix.skyblock;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client request to move items from one slot of the open menu to the other side, between the
 * player inventory and the container. When pushing is set, the source must be a player inventory
 * slot. When singleItem is set, one piece moves instead of the whole stack.
 */
public class PacketMoveSlot {
    private final int slotId;
    private final boolean singleItem;
    private final boolean pushing;

    public PacketMoveSlot(int slotId, boolean singleItem, boolean pushing) {
        this.slotId = slotId;
        this.singleItem = singleItem;
        this.pushing = pushing;
    }

    public static void encode(PacketMoveSlot msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.slotId);
        buffer.writeBoolean(msg.singleItem);
        buffer.writeBoolean(msg.pushing);
    }

    /**
     * Fields are read in the order encode writes them: the int slot id, then singleItem, then
     * pushing.
     */
    public static PacketMoveSlot decode(FriendlyByteBuf buffer) {
        return new PacketMoveSlot(buffer.readInt(), buffer.readBoolean(), buffer.readBoolean());
    }

    public static void handle(PacketMoveSlot msg, Supplier<NetworkEvent.Context> ctx) {
        // This runs on the server thread. The slot id comes from the client, so it is
        // bounds-checked before any use.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null && player.f_36096_ != null) {
                AbstractContainerMenu menu = player.f_36096_;
                
                // Vérification : Le slot existe-t-il ?
                if (msg.slotId < 0 || msg.slotId >= menu.f_38839_.size()) return;
                
                Slot slot = menu.m_38853_(msg.slotId);

                // Vérification de sécurité : On s'assure qu'on ne bouge QUE ce qui vient du côté demandé
                boolean isSourcePlayer = slot.f_40218_ instanceof Inventory;
                
                // On bloque si l'item est du mauvais côté
                // (Si on demande de pousser Joueur->Externe, mais que l'item est déjà Externe, on ignore)
                if (msg.pushing && !isSourcePlayer) return; 
                // Pushing needs a player inventory source and pulling needs a container source.
                // Any other request is dropped without a message.
                if (!msg.pushing && isSourcePlayer) return;

                // On applique le déplacement (Shift-Click naturel via l'ID du slot exact)
                if (msg.singleItem) {
                    moveOneItem(menu, player, msg.slotId);
                } else {
                    // Stack : Shift-Click standard
                    menu.m_150399_(msg.slotId, 0, ClickType.QUICK_MOVE, player);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Déplace UNE SEULE PIÈCE du slot source vers le prochain slot compatible dans la cible.
     */
    private static void moveOneItem(AbstractContainerMenu menu, ServerPlayer player, int sourceSlotId) {
        // Works through the cursor. It takes the whole stack, places one item with a right click
        // on the first fitting slot on the other side, then clicks the source again to put the
        // rest back. If no slot fits, the full stack goes back.
        Slot sourceSlot = menu.m_38853_(sourceSlotId);
        if (!sourceSlot.m_6657_()) return;

        // 1. Clic Gauche -> Prendre TOUT sur le curseur
        menu.m_150399_(sourceSlotId, 0, ClickType.PICKUP, player);

        // 2. On identifie combien on en a en main
        ItemStack carried = menu.m_142621_();
        if (carried.m_41619_()) return;

        // 3. On cherche manuellement où le mettre (Slot compatible différent)
        boolean isSourcePlayer = sourceSlot.f_40218_ instanceof Inventory;
        // The value stays -1 when no slot fits. When several slots fit, the first one in menu
        // order is used.
        int targetSlotId = -1;

        for (int i = 0; i < menu.f_38839_.size(); i++) {
            Slot checkSlot = menu.m_38853_(i);
            boolean isTargetPlayer = checkSlot.f_40218_ instanceof Inventory;

            // Doit être un inventaire différent (Coffre <-> Joueur)
            if (isSourcePlayer != isTargetPlayer) {
                // L'objet doit être valide pour ce slot
                if (checkSlot.m_5857_(carried)) {
                    // Le slot doit être vide OU contenir le même item (pour stacker)
                    if (checkSlot.m_7993_().m_41619_() || ItemStack.m_150942_(checkSlot.m_7993_(), carried)) {
                        // On doit s'assurer qu'il y a de la place
                        if (checkSlot.m_7993_().m_41619_() || checkSlot.m_7993_().m_41613_() < Math.min(checkSlot.m_6641_(), carried.m_41741_())) {
                            targetSlotId = i;
                            break;
                        }
                    }
                }
            }
        }

        // 4. Action : Clic Droit (1) dans le slot cible -> Pose UN objet
        if (targetSlotId != -1) {
            menu.m_150399_(targetSlotId, 1, ClickType.PICKUP, player);
        }

        // 5. Retour : Clic Gauche (0) dans la source -> Remet le reste
        menu.m_150399_(sourceSlotId, 0, ClickType.PICKUP, player);
    }
}
