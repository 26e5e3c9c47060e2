/*
 * Client-side behaviour is driven through mc the way a player would: using items, clicking and
 * dragging the mouse, scrolling, pressing keys, rendering, ticking. Each test then checks the
 * state that results on the server, the menu or the rendered output. The tests cover the guide
 * book, the chunk-loader map with its nine-chunk limit, the enter and leave messages, the state
 * packets of the ultimine key, the crafting station's middle-click sort, shift-drag and wheel
 * moves, and the F7 overlay. Each test starts from a fresh server and player provided by JobTest.
 * The helpers openStation, slot, x and y turn menu slot indices into screen points at slot
 * centres, so the clicks land where the screen looks for them.
 */
package com.dornelix.skyblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientJobsTest extends JobTest {

    /**
     * Returns the newest message. The list must not be empty, or get(-1) throws
     * IndexOutOfBoundsException.
     */
    String last(java.util.List<String> messages) { return messages.get(messages.size() - 1); }

    @Test
    void guideBookOpensItsEightTranslatedPages() {
        // Expects the main hand to open a BookViewScreen. The cast-free assertInstanceOf both
        // checks this and yields the screen, whose book() holds the pages.
        mc.useItem(InteractionHand.MAIN_HAND);
        BookViewScreen.BookAccess book = assertInstanceOf(BookViewScreen.class, mc.f_91080_).book();
        assertEquals(8, book.getPageCount());
        // For N from 1 to 8, key guide.niglo.pageN must be translated. An untranslated key comes
        // back as itself and so starts with "guide.". Page i must then show exactly that text.
        for (int i = 0; i < 8; i++) {
            String text = Language.m_128107_().m_6834_("guide.niglo.page" + (i + 1));
            assertFalse(text.startsWith("guide."));
            assertEquals(text, book.getPage(i).getString());
        }
        assertTrue(mc.renderScreen(0, 0).texts().contains("L'ÎLE"));
    }

    // Centre of a square of the 7x7 chunk map, in a 640x360 window.
    static double square(int offset, int start) { return start + (offset + 3) * 35 + 17; }

    /**
     * The map's top-left corner is at x 198, y 58. For example, clickChunk(1, 1) clicks at (198 +
     * 4*35 + 17, 58 + 4*35 + 17) = (355, 215), with the left button (0).
     */
    void clickChunk(int dx, int dz) { mc.mouseClicked(square(dx, 198), square(dz, 58), 0); }

    @Test
    void chunkLoaderScreenForcesSavesAndLimitsChunks() {
        // Sneaking while using the held item is what opens the chunk screen in this test.
        player.setShiftKeyDown(true);
        mc.useItem(InteractionHand.MAIN_HAND);
        assertInstanceOf(DornelixChunkScreen.class, mc.f_91080_);
        // i from 0 to 8 maps to dx = i % 3 - 1 and dz = i / 3 - 1, which covers the 3x3 square
        // from -1 to 1. The last click is i = 8, that is (1, 1), which is why the newest message
        // names [1, 1].
        for (int i = 0; i < 9; i++) clickChunk(i % 3 - 1, i / 3 - 1);
        for (int i = 0; i < 9; i++) assertTrue(ForgeChunkManager.isForced(level, i % 3 - 1, i / 3 - 1));
        // The saved list holds compound tags (NBT type 10), one per loaded chunk, under a key that
        // carries the dimension id.
        assertEquals(9, player.getPersistentData().m_128437_("LoadedChunks_minecraft:overworld", 10).size());
        assertEquals("§a⚡ Chunk [1, 1] chargé", last(player.actionBar));

        // A tenth chunk is refused on the client itself, so the warning shows on the client
        // player's action bar.
        clickChunk(3, 3);
        assertEquals("§c⚠️ LIMITE ATTEINTE !", last(mc.f_91074_.actionBar));
        // Sending the packet directly skips the client check. The server refuses as well, with its
        // own message, and the chunk stays unforced.
        PacketHandler.sendToServer(new PacketChunkUpdate(new ChunkPos(3, 3), true));
        assertEquals("§c⚠️ Limite de 9 chunks atteinte !", last(player.actionBar));
        assertFalse(ForgeChunkManager.isForced(level, 3, 3));

        // Clicking a chunk that is already loaded unloads it, which leaves 8 of 9.
        clickChunk(-1, -1);
        assertFalse(ForgeChunkManager.isForced(level, -1, -1));
        assertEquals("§e❄️ Chunk [-1, -1] déchargé", last(player.actionBar));

        // The mouse rests on the centre square, chunk (0, 0). The screen then shows that chunk's
        // details next to the 8 / 9 counter.
        GuiGraphics image = mc.renderScreen((int) square(0, 198), (int) square(0, 58));
        assertTrue(image.texts().containsAll(java.util.List.of("CHUNKS CHARGÉS: 8 / 9", "CHUNK [0, 0]", "> BIOME: plains")));
    }

    @Test
    void enteringAndLeavingASavedChunkShowsOneMessageEach() {
        // Chunk (2, 0) spans x 32 to 47, so x 40 stands inside it and x 0.5 stands back in chunk
        // (0, 0). The 30 ticks after each move give the check time to run.
        PacketHandler.sendToServer(new PacketChunkUpdate(new ChunkPos(2, 0), true));
        player.setPos(40, 101, 8);
        mc.tick(30);
        player.setPos(0.5, 102, 0.5);
        mc.tick(30);
        // Exactly one of each message: staying inside the zone for 30 ticks must not repeat it.
        assertEquals(1, Collections.frequency(player.actionBar, "§a⚡ Zone de Chunk Loading activée"));
        assertEquals(1, Collections.frequency(player.actionBar, "§c⚠️ Sortie de la zone chargée"));
    }

    @Test
    void ultimineKeySendsItsStateOnlyWhenItChanges() {
        var state = PacketUltimineKey.PLAYER_ULTIMINE_STATE;
        UUID id = player.m_20148_();
        // One tick after the press, the server map holds true for this player.
        mc.pressKey(GLFW.GLFW_KEY_GRAVE_ACCENT);
        mc.tick(1);
        assertTrue(state.get(id));
        // The entry is cleared, then 3 ticks pass with the key still held. It stays null, so no
        // packet is sent while the state is unchanged.
        state.remove(id);
        mc.tick(3);
        assertNull(state.get(id));
        // Releasing the key is a change, so false arrives on the next tick.
        mc.releaseKey(GLFW.GLFW_KEY_GRAVE_ACCENT);
        mc.tick(1);
        assertFalse(state.get(id));
    }

    // Opens the crafting station with a chest beside it.
    DornelixCraftingScreen openStation() {
        set(pos(0, 60, 10), SkyblockMachines.CRAFTING_STATION_BLOCK.get());
        set(pos(1, 60, 10), Blocks.f_50087_);
        // The station goes at (0, 60, 10) with a chest at (1, 60, 10) beside it. Using the station
        // from above opens a menu that includes the chest.
        player.useItemOn(pos(0, 60, 10), Direction.UP);
        // The client's current screen is the station screen opened by the server.
        return (DornelixCraftingScreen) mc.f_91080_;
    }

    /**
     * The chest beside the station, read back from the server level.
     */
    ChestBlockEntity chest() { return (ChestBlockEntity) level.m_7702_(pos(1, 60, 10)); }

    Slot slot(DornelixCraftingScreen screen, int index) { return screen.getMenu().m_38853_(index); }
    /**
     * The slot's x offset inside the GUI, plus 8 to reach the middle of the 16-pixel slot, gives a
     * screen point that hits it.
     */
    double x(DornelixCraftingScreen screen, int index) { return screen.getGuiLeft() + slot(screen, index).f_40220_ + 8; }
    double y(DornelixCraftingScreen screen, int index) { return screen.getGuiTop() + slot(screen, index).f_40221_ + 8; }

    @Test
    void middleClickSortsTheContainerAndTheMainInventory() {
        Inventory inv = player.m_150109_();
        // Inventory slots 20 and 9 hold two kinds of items, and hotbar slot 3 holds a third. Only
        // the main-inventory stacks should move.
        inv.m_6836_(20, new ItemStack(Items.f_42594_, 10));
        inv.m_6836_(9, new ItemStack(Items.f_41980_, 5));
        inv.m_6836_(3, new ItemStack(Items.f_42415_, 7));
        DornelixCraftingScreen screen = openStation();
        // The chest holds 30 and 40 of one item plus 1 of another, in scattered slots 5, 2 and 10.
        chest().m_6836_(5, new ItemStack(Items.f_42329_, 30));
        chest().m_6836_(2, new ItemStack(Items.f_42329_, 40));
        chest().m_6836_(10, new ItemStack(Items.f_42410_, 1));

        // Button 2 is the middle button, and it is clicked on menu slot 30. The click must be
        // consumed and leave nothing on the cursor.
        assertTrue(mc.mouseClicked(x(screen, 30), y(screen, 30), 2));
        assertTrue(player.f_36096_.m_142621_().m_41619_());
        var menu = player.f_36096_;
        // 30 + 40 = 70 of the same item merge into 64 and 6 in menu slots 0 and 1, and the single
        // item follows in slot 2. The chest ends empty.
        assertEquals(64, menu.m_38853_(0).m_7993_().m_41613_());
        assertEquals(6, menu.m_38853_(1).m_7993_().m_41613_());
        assertTrue(menu.m_38853_(2).m_7993_().m_150930_(Items.f_42410_));
        assertTrue(chest().m_7983_());
        // Main-inventory stacks are packed from slot 9 in item order, so slot 20 is freed. Hotbar
        // slots 3 and 0, which holds the book, stay as they were.
        assertTrue(inv.m_8020_(9).m_150930_(Items.f_42594_));
        assertTrue(inv.m_8020_(10).m_150930_(Items.f_41980_));
        assertTrue(inv.m_8020_(20).m_41619_());
        assertEquals(7, inv.m_8020_(3).m_41613_());
        assertTrue(inv.m_8020_(0).m_150930_(DornelixSkyblock.GUIDE_BOOK.get()));

        // the result slot takes no sorted item
        for (int i = 0; i < 10; i++) chest().m_6836_(i, new ItemStack(Items.f_42448_));
        // The chest now holds ten single items, more than slots 0 to 8 hold, yet menu slot 9, the
        // result slot, must stay empty after sorting.
        mc.mouseClicked(x(screen, 30), y(screen, 30), 2);
        assertTrue(menu.m_38853_(9).m_7993_().m_41619_());
    }

    @Test
    void shiftDragQuickMovesEachSlotOnce() {
        Inventory inv = player.m_150109_();
        inv.m_6836_(9, new ItemStack(Items.f_41980_, 5));
        inv.m_6836_(10, new ItemStack(Items.f_42410_, 3));
        DornelixCraftingScreen screen = openStation();
        // Clears any mouse button state left from opening the screen before the drag starts.
        mc.mouseReleased(0, 0, 0);
        mc.pressKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        // A drag begins over menu slot 10, which is inventory slot 9, with shift held. Its 5 items
        // quick-move into chest slot 0.
        mc.mouseDragged(x(screen, 10), y(screen, 10), 0, 1, 0);
        assertEquals(5, chest().m_8020_(0).m_41613_());
        // Slot 10 is refilled and the drag moves within the same slot (2 pixels down). The 2 items
        // must stay, because each slot moves once per drag.
        inv.m_6836_(9, new ItemStack(Items.f_41980_, 2));
        mc.mouseDragged(x(screen, 10), y(screen, 10) + 2, 0, 0, 2);
        assertEquals(2, inv.m_8020_(9).m_41613_());
        // Dragging on to slot 11, which is inventory slot 10, moves that slot's stack into chest
        // slot 1.
        mc.mouseDragged(x(screen, 11), y(screen, 11), 0, 18, 0);
        assertTrue(chest().m_8020_(1).m_150930_(Items.f_42410_));
        mc.releaseKey(GLFW.GLFW_KEY_LEFT_SHIFT);
    }

    @Test
    void wheelMovesOneItemEachWay() {
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42410_, 5));
        DornelixCraftingScreen screen = openStation();
        chest().m_6836_(0, new ItemStack(Items.f_42329_, 3));

        // Scrolling up (1) over slot 10 pushes one item out of inventory slot 9, so 5 becomes 4,
        // into menu slot 0.
        assertTrue(mc.mouseScrolled(x(screen, 10), y(screen, 10), 1));
        assertEquals(4, player.m_150109_().m_8020_(9).m_41613_());
        assertEquals(1, slot(screen, 0).m_7993_().m_41613_());

        // Scrolling down (-1) over slot 46, the first chest slot after the station's 46 slots,
        // pulls one item into inventory slot 10, so 3 becomes 2 in the chest.
        assertTrue(mc.mouseScrolled(x(screen, 46), y(screen, 46), -1));
        assertEquals(2, chest().m_8020_(0).m_41613_());
        assertEquals(1, player.m_150109_().m_8020_(10).m_41613_());
        // A point over no slot is not handled and returns false.
        assertFalse(mc.mouseScrolled(1, 1, 1));

        // a full stack of its own kind is passed over
        slot(screen, 1).m_5852_(new ItemStack(Items.f_42448_));
        // Menu slot 1 already holds a full stack of this item, so the pushed item skips slot 1 and
        // lands in slot 2.
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42448_));
        mc.mouseScrolled(x(screen, 10), y(screen, 10), 1);
        assertTrue(slot(screen, 2).m_7993_().m_150930_(Items.f_42448_));
    }

    @Test
    void f7ShowsBoxesOnDarkSpawnableSpots() {
        // The player is moved to 1000.5, 64, 1000.5, away from the island, so the only floors
        // within the 8-block radius are the ones placed here.
        player.m_8999_(level, 1000.5, 64, 1000.5, 0, 0);
        for (int x = 1000; x <= 1002; x++) set(pos(x, 63, 1000), Blocks.STONE);
        // Of the three air blocks above the stone, the middle one gets block light 14. That leaves
        // (1000, 64, 1000) and (1002, 64, 1000) as the only spots that are air, dark and standing
        // on a solid block.
        level.setBlockLight(pos(1001, 64, 1000), 14);
        // One tick with F7 down toggles the overlay on. Releasing afterwards keeps the next press
        // from counting as held.
        mc.pressKey(GLFW.GLFW_KEY_F7);
        mc.tick(1);
        mc.releaseKey(GLFW.GLFW_KEY_F7);
        assertTrue(F7Overlay.enabled);
        mc.renderLevel();
        Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
        // The overlay draws boxes translated by minus the camera position. Adding the camera back
        // and rounding each box's minimum corner recovers the block positions.
        Set<BlockPos> spots = LevelRenderer.LINE_BOXES.stream().map(b -> pos((int) Math.round(b.minX + cam.f_82479_),
                (int) Math.round(b.minY + cam.f_82480_), (int) Math.round(b.minZ + cam.f_82481_))).collect(Collectors.toSet());
        assertEquals(Set.of(pos(1000, 64, 1000), pos(1002, 64, 1000)), spots);

        // A second press toggles the overlay off, and the next render draws no boxes.
        mc.pressKey(GLFW.GLFW_KEY_F7);
        mc.tick(1);
        mc.releaseKey(GLFW.GLFW_KEY_F7);
        assertFalse(F7Overlay.enabled);
        mc.renderLevel();
        assertTrue(LevelRenderer.LINE_BOXES.isEmpty());
    }
}
