// Stand-in for the host: the integrated server: levels, players, commands, recipes and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.ResourceScan;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipes = new RecipeManager();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, ServerPlayer> offline = new HashMap<>();

    // One level for the overworld and one for each data/<ns>/dimension/<name>.json.
    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        for (String name : ResourceScan.under("data")) {
            String[] p = name.split("/");
            if (p.length == 4 && p[2].equals("dimension") && p[3].endsWith(".json")) {
                var key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5)));
                levels.putIfAbsent(key, new ServerLevel(this, key));
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public RecipeManager m_129894_() { return recipes; }
    public ServerLevel overworld() { return levels.get(Level.f_46428_); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public List<ServerPlayer> getPlayers() { return players; }
    public CommandDispatcher<CommandSourceStack> getCommands() { return commands; }

    // A player logs in: a known player comes back with its saved data, a new one at the world spawn.
    public ServerPlayer login(String name) {
        // Returning players come back from the in-memory map that logout fills, not from saved
        // player files.
        ServerPlayer player = offline.remove(name);
        if (player == null) {
            player = new ServerPlayer(this, overworld(), name);
            var spawn = overworld().getSharedSpawnPos();
            player.setPos(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        }
        player.m_284548_().addFreshEntity(player);
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        players.remove(player);
        player.m_9236_().removeEntity(player);
        offline.put(player.name, player);
    }

    // Respawn after death, or back from the End: a new player entity keeping only the PlayerPersisted sub-tag, as Forge does.
    public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        // The new player always starts at the overworld spawn and takes only the UUID and that
        // sub-tag, while the game keeps the inventory when wasDeath is false and honours a respawn
        // point.
        ServerPlayer player = new ServerPlayer(this, overworld(), old.name);
        player.setUUID(old.m_20148_());
        if (old.getPersistentData().m_128441_("PlayerPersisted")) player.getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted").m_6426_());
        var spawn = overworld().getSharedSpawnPos();
        player.setPos(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        players.set(players.indexOf(old), player);
        old.m_9236_().removeEntity(old);
        overworld().addFreshEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        return player;
    }

    // Runs a command line as the player; a failure is told to the player, as the game does.
    public int performCommand(ServerPlayer player, String command) {
        try {
            return commands.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(this, player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    public void tick() {
        for (ServerLevel level : levels.values()) level.tick();
        // Both phases are posted back to back with no player tick between them, where the game
        // wraps them around the player's own tick.
        for (ServerPlayer p : List.copyOf(players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
    }
}
