/*
 * Checks what loading the mod sets up: registry entries in the mod's namespace, the network
 * channel and the order of its message types, event subscribers, key bindings and the station's
 * screen factory. It also checks the creative tab's title, icon and item order. The last test
 * checks the starting island and kit built on first login, and that a later login of the same
 * player rebuilds nothing but forces the chunks saved in persistent data again.
 */
package com.dornelix.skyblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest extends JobTest {

    /**
     * Counts only the ids whose namespace is "nigloskyblock" in the Forge registry for the given
     * key.
     */
    static <V> long ours(ResourceKey<? extends Registry<V>> key) {
        return ForgeRegistry.of(key).entries().keySet().stream().filter(id -> id.m_135827_().equals("nigloskyblock")).count();
    }

    @Test
    void loadingRegistersContentChannelSubscribersKeysAndScreen() {
        // One expected count for each of five registries, each counted through ours.
        assertEquals(7, ours(Registries.f_256747_));
        assertEquals(17, ours(Registries.f_256913_));
        assertEquals(4, ours(Registries.f_256922_));
        assertEquals(1, ours(Registries.f_256798_));
        assertEquals(1, ours(Registries.f_279569_));

        assertEquals("nigloskyblock:main", PacketHandler.INSTANCE.getName().toString());
        // Compares as ordered lists, so registering the same five packets in another order fails.
        assertEquals(List.of(PacketChunkUpdate.class, PacketSyncChunks.class, PacketSortInventory.class, PacketMoveSlot.class, PacketUltimineKey.class),
                List.copyOf(PacketHandler.INSTANCE.messageTypes()));

        assertTrue(ModLoader.SUBSCRIBERS.containsAll(List.of(DornelixTooltips.class, ForgeEvents.class, HomeSystem.class, KeyInit.class,
                NetherEvents.class, OverworldEvents.class, PlayerEvents.class, SkyblockCommands.class)));
        // The key handler class must not be among the subscribers, while the two key bindings must
        // be in the client's controls.
        assertFalse(ModLoader.SUBSCRIBERS.contains(DornelixKeyEvents.class));
        assertTrue(mc.controls.containsAll(List.of(KeyInit.F7_KEY, KeyInit.ULTIMINE_KEY)));
        assertTrue(MenuScreens.hasFactory(SkyblockMachines.CRAFTING_STATION_MENU.get()));
    }

    @Test
    void creativeTabShowsTitleIconAndItemsInOrder() {
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("nigloskyblock", "dornelix_tab"));
        assertEquals("Dornelix Skyblock", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().m_150930_(DornelixSkyblock.MINING_PASS.get()));
        // The namespace prefix is stripped so the comparison lists bare item paths.
        List<String> ids = tab.getDisplayItems().stream().map(s -> s.m_41720_().toString().replace("nigloskyblock:", "")).toList();
        assertEquals(List.of("guide_book", "mining_pass", "nether_stick", "ender_stabilizer", "dornelix_sword", "dornelix_pickaxe",
                "dornelix_axe", "dornelix_shovel", "dornelix_hoe", "dornelix_worm", "dornelix_crook", "nether_grinder",
                "overworld_grinder", "cobble_generator", "special_generator", "crafting_station"), ids);
    }

    @Test
    void firstLoginBuildsTheIslandOnceAndLaterLoginsReforceSavedChunks() {
        // The island is a 5x5 square from -2 to 2: block f_50440_ on top at y 100 and two layers
        // of f_50493_ under it.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                assertEquals(Blocks.f_50440_, at(pos(x, 100, z)));
                assertEquals(Blocks.f_50493_, at(pos(x, 99, z)));
                assertEquals(Blocks.f_50493_, at(pos(x, 98, z)));
            }
        }
        assertEquals(Blocks.f_50752_, at(pos(0, 97, 0)));
        assertEquals(Blocks.f_50746_, at(pos(0, 101, 0)));
        // The starting chest at (2, 101, 0) holds one f_42448_ in slot 0 and 2 of f_41980_ in slot
        // 1.
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos(2, 101, 0));
        assertTrue(chest.m_8020_(0).m_150930_(Items.f_42448_));
        assertEquals(2, chest.m_8020_(1).m_41613_());
        assertTrue(chest.m_8020_(1).m_150930_(Items.f_41980_));
        // The player spawns on the block centre, 0.5, 102.0, 0.5, above the world spawn (0, 102,
        // 0).
        assertEquals(pos(0, 102, 0), level.getSharedSpawnPos());
        assertEquals(List.of(0.5, 102.0, 0.5), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        assertTrue(player.m_150109_().m_8020_(0).m_150930_(DornelixSkyblock.GUIDE_BOOK.get()));

        // A chunk saved for the overworld, then the island changed and the player moved away.
        CompoundTag chunk = new CompoundTag();
        chunk.m_128405_("x", 3);
        chunk.m_128405_("z", -4);
        ListTag saved = new ListTag();
        saved.add(chunk);
        // One chunk (3, -4) is saved for the overworld under the key used by the chunk loader.
        // Then the block at (0, 101, 0) is cleared and the player moves away before logging out.
        player.getPersistentData().m_128365_("LoadedChunks_minecraft:overworld", saved);
        set(pos(0, 101, 0), Blocks.f_50016_);
        player.setPos(40, 101, 40);
        mc.server.logout(player);

        // Logging in again returns the same player object. The island is not rebuilt, since the
        // cleared block stays air, and the position x 40 is kept.
        assertSame(player, mc.login("Dev"));
        assertEquals(Blocks.f_50016_, at(pos(0, 101, 0)));
        assertEquals(40, player.m_20185_());
        // Slot 0 still has one book and slot 1 is empty, so no second starting kit is given.
        assertEquals(1, player.m_150109_().m_8020_(0).m_41613_());
        assertTrue(player.m_150109_().m_8020_(1).m_41619_());
        // Only the saved chunk is forced again; the home chunk (0, 0) is not.
        assertTrue(ForgeChunkManager.isForced(level, 3, -4));
        assertFalse(ForgeChunkManager.isForced(level, 0, 0));
    }
}
