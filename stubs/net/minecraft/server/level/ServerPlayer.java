// Stand-in for the host: a player on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final String name;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(net.minecraft.server.MinecraftServer server, ServerLevel level, String name) {
        super(level, null);
        this.name = name;
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) { m_264318_(target, x, y, z, null, yRot, xRot); }

    // openMenu: the server half of opening a menu
    public AbstractContainerMenu openMenu(MenuProvider provider) {
        // Returns the menu itself, unlike the game's OptionalInt of the container id, and does not
        // close a menu that is already open.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu != null) f_36096_ = menu;
        return menu;
    }

    public void closeContainer() { f_36096_ = inventoryMenu; }

    // Host helpers for the player's actions with the main hand.
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        return gameMode.useItemOn(this, level, m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
    }

    public boolean breakBlock(BlockPos pos) { return gameMode.destroyBlock(pos); }
}
