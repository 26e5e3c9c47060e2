// Stand-in for the host: the client's player, following its server player (position, level, slots).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(null, serverPlayer.m_150109_());
        this.serverPlayer = serverPlayer;
        setUUID(serverPlayer.m_20148_());
    }

    public ServerPlayer serverPlayer() { return serverPlayer; }

    @Override public Level m_9236_() { return Minecraft.m_91087_().f_91073_; }
    /**
     * These getters read the server player directly, where the game's client player keeps its own
     * copies updated by packets.
     */
    @Override public double m_20185_() { return serverPlayer.m_20185_(); }
    @Override public double m_20186_() { return serverPlayer.m_20186_(); }
    @Override public double m_20189_() { return serverPlayer.m_20189_(); }
    @Override public float m_146908_() { return serverPlayer.m_146908_(); }
    @Override public float m_146909_() { return serverPlayer.m_146909_(); }
    @Override public boolean m_6144_() { return serverPlayer.m_6144_(); }
    @Override public boolean m_7500_() { return serverPlayer.m_7500_(); }
}
