// Stand-in for the host: who runs a command.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, Entity entity) { this.server = server; this.entity = entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        // Throws with a fixed English message, where the game's message is translated.
        throw new CommandSyntaxException(Component.m_237113_("A player is required to run this command here"));
    }

    public MinecraftServer getServer() { return server; }
    public Entity getEntity() { return entity; }
}
