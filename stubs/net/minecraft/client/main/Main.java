// Stand-in for the host: starts the game with the mod, logs one player in, runs some ticks and prints what the world holds.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.state.BlockState;

public class Main {
    /**
     * Unlike the game's entry point, parses no launcher options: its only argument, if any, is the
     * player name, and after the ticks it prints the world and returns instead of running a game
     * loop.
     */
    public static void main(String[] args) {
        Minecraft mc = Minecraft.start();
        ServerPlayer player = mc.login(args.length > 0 ? args[0] : "Dev");
        mc.tick(40);
        ServerLevel level = player.m_284548_();
        System.out.println("Mod loaded: " + net.minecraftforge.fml.ModLoader.modId);
        System.out.println("Blocks around (0, 100, 0), from y 97 to 101:");
        for (int y = 101; y >= 97; y--) {
            StringBuilder row = new StringBuilder("  y " + y + ":");
            for (int x = -2; x <= 2; x++) {
                BlockState s = level.m_8055_(new BlockPos(x, y, 0));
                row.append(' ').append(s.m_60795_() ? "air" : s.m_60734_().toString().replace("Block{minecraft:", "").replace("}", ""));
            }
            System.out.println(row + "   (x -2..2, z 0)");
        }
        if (level.m_7702_(new BlockPos(2, 101, 0)) instanceof Container chest) {
            System.out.print("Chest at (2, 101, 0):");
            for (int i = 0; i < chest.m_6643_(); i++) if (!chest.m_8020_(i).m_41619_()) System.out.print(" [" + chest.m_8020_(i) + "]");
            System.out.println();
        }
        System.out.printf("Player %s in %s at (%.1f, %.1f, %.1f), world spawn %s%n", player.name, level.m_46472_().m_135782_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), level.getSharedSpawnPos());
        System.out.print("Inventory:");
        for (int i = 0; i < 36; i++) if (!player.m_150109_().m_8020_(i).m_41619_()) System.out.print(" [" + player.m_150109_().m_8020_(i) + "]");
        System.out.println();
    }
}
