/*
 * Exercises the placeable machines through the server: the cobble generator's cycle, its three
 * levels with their upgrade items and output tables, save, load and drops; the special generator
 * filling the container below it; the crafting station's menu layout, crafting, shift-clicks,
 * saved grid and drops; and the trash can. Blocks are placed directly in the level, and time
 * passes through mc.tick. Item handlers are reached through the Forge item-handler capability.
 * Reloads are checked by feeding saveWithoutMetadata into a new entity's load.
 */
package com.dornelix.skyblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class MachinesTest extends JobTest {

    // Runs the generator through the host, emptying its slot after each cycle: all it makes is in
    // its level's table, the most likely item among them.
    void assertMakes(CobbleGenEntity gen, Item likely, Item... table) {
        // The generator's single output slot, reached through its item capability.
        IItemHandler slot = gen.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        Set<Item> made = new HashSet<>();
        // 60 cycles of 40 ticks. Each cycle should make one item, which is then taken out so the
        // slot never fills. The set collects which items appeared.
        for (int i = 0; i < 60; i++) {
            mc.tick(40);
            made.add(slot.extractItem(0, 64, false).m_41720_());
        }
        // Every item made must be in the table, and the likely item must turn up at least once in
        // 60 draws.
        assertTrue(Set.of(table).containsAll(made), made.toString());
        assertTrue(made.contains(likely));
    }

    @Test
    void cobbleGeneratorProducesByLevelUpgradesAndSaves() {
        List<String> tooltip = new ItemStack(SkyblockMachines.COBBLE_GEN_ITEM.get()).getTooltipLines(player, TooltipFlag.NORMAL).stream().map(c -> c.getString()).toList();
        assertEquals(List.of("Créateur de Cobblestone", "§7Une machine créée par §6SampleStudio", "", "§b⚡ Niveau 1 : §fCobble, Charbon, Fer",
                "§d💎 Niveau 2 : §fAjoute l'Or (Clic droit Diamant)", "§5🔥 Niveau 3 : §fMinerais de tous les mods (Netherite)"), tooltip);

        BlockPos pos = pos(0, 60, 0);
        set(pos, SkyblockMachines.COBBLE_GEN_BLOCK.get());
        CobbleGenEntity gen = (CobbleGenEntity) level.m_7702_(pos);
        IItemHandler slot = gen.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        // Nothing appears after 39 ticks and one item appears on the 40th, so a cycle is 40 ticks.
        mc.tick(39);
        assertTrue(slot.getStackInSlot(0).m_41619_());
        mc.tick(1);
        assertEquals(1, slot.getStackInSlot(0).m_41613_());
        // 400 more ticks are 10 cycles, at most one item each, so the slot holds at most 1 + 10 =
        // 11.
        mc.tick(400);
        assertTrue(slot.getStackInSlot(0).m_41613_() <= 11);
        assertMakes(gen, Items.f_42413_, Items.f_42594_, Items.f_42413_, Items.f_42416_, Items.f_42415_);

        // The stack named netherite, used at level 1, leaves the machine at level 1.
        ItemStack netherite = hold(Items.f_42418_, 1);
        player.useItemOn(pos, Direction.UP);
        assertEquals(1, gen.getMachineLevel());
        // Of 2 of f_42415_, one is taken to go from level 1 to level 2, and a chat line confirms
        // it.
        ItemStack diamonds = hold(Items.f_42415_, 2);
        player.useItemOn(pos, Direction.UP);
        assertEquals(2, gen.getMachineLevel());
        assertEquals(1, diamonds.m_41613_());
        assertEquals("§b[Sample] Miam ! Machine niveau 2 !", player.chat.get(player.chat.size() - 1));
        assertMakes(gen, Items.f_42417_, Items.f_42419_, Items.f_42417_, Items.f_42416_, Items.f_42594_);
        // The same netherite stack now raises level 2 to level 3 and is used up.
        player.m_21008_(InteractionHand.MAIN_HAND, netherite);
        player.useItemOn(pos, Direction.UP);
        assertEquals(3, gen.getMachineLevel());
        assertTrue(netherite.m_41619_());
        // The level records three sounds in this order during the upgrade steps above.
        assertEquals(List.of(SoundEvents.f_11671_, SoundEvents.f_11930_, SoundEvents.f_11860_), level.sounds());
        assertMakes(gen, Items.f_42416_, Items.IRON_ORE, Items.f_42416_, Items.f_42417_, Items.f_42418_, Items.f_42415_, Items.f_42616_);

        // One more cycle puts 1 item in the emptied slot. A new entity loaded from the saved tag
        // must show level 3 and an equal stack of count 1.
        mc.tick(40);
        CobbleGenEntity loaded = new CobbleGenEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(gen.saveWithoutMetadata());
        assertEquals(3, loaded.getMachineLevel());
        ItemStack saved = loaded.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null).getStackInSlot(0);
        assertTrue(ItemStack.m_150942_(slot.getStackInSlot(0), saved) && saved.m_41613_() == 1);
        // Breaking the machine leaves two item entities.
        player.breakBlock(pos);
        assertEquals(2, drops().size());
    }

    @Test
    void specialGeneratorFillsTheContainerBelowWithItsResource() {
        BlockPos pos = pos(5, 61, 5);
        set(pos, SkyblockMachines.SPECIAL_GENERATOR_BLOCK.get());
        set(pos.m_7495_(), Blocks.f_50087_);
        // Using the generator with f_42410_ is refused with PASS; using it with 5 of f_42329_
        // succeeds and does not consume the stack.
        hold(Items.f_42410_, 1);
        assertEquals(InteractionResult.PASS, player.useItemOn(pos, Direction.UP));
        ItemStack dirt = hold(Items.f_42329_, 5);
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(pos, Direction.UP));
        assertEquals(5, dirt.m_41613_());
        assertTrue(player.actionBar.get(player.actionBar.size() - 1).startsWith("§aProduction lancée : §f"));

        // After 30 ticks the chest below has 3 of the resource in slot 0 and nothing in slot 1, so
        // the output stacks into one slot at one item per 10 ticks.
        mc.tick(30);
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos.m_7495_());
        assertEquals(3, chest.m_8020_(0).m_41613_());
        assertTrue(chest.m_8020_(0).m_150930_(Items.f_42329_));
        assertTrue(chest.m_8020_(1).m_41619_());

        BlockPos other = pos.m_7918_(3, 0, 0);
        set(other, SkyblockMachines.SPECIAL_GENERATOR_BLOCK.get());
        set(other.m_7495_(), Blocks.f_50087_);
        // A second generator loaded from the first one's saved data fills its own chest within 10
        // ticks, so the chosen resource is part of the saved state.
        level.m_7702_(other).m_142466_(level.m_7702_(pos).saveWithoutMetadata());
        mc.tick(10);
        assertTrue(((ChestBlockEntity) level.m_7702_(other.m_7495_())).m_8020_(0).m_150930_(Items.f_42329_));

        set(pos(9, 61, 5), SkyblockMachines.SPECIAL_GENERATOR_BLOCK.get());
        // This generator has only air below it. After 30 ticks nothing is dropped and no block
        // appears there.
        player.useItemOn(pos(9, 61, 5), Direction.UP);
        mc.tick(30);
        assertTrue(drops().isEmpty() && level.m_8055_(pos(9, 60, 5)).m_60795_());
    }

    @Test
    void craftingStationOpensCraftsShiftClicksAndDropsItsGrid() {
        // A test recipe: one OAK_LOG alone crafts a CHEST.
        mc.server.m_129894_().add(new ShapelessRecipe(new ItemStack(Items.CHEST), List.of(Ingredient.m_43929_(Items.OAK_LOG))));
        BlockPos pos = pos(0, 60, 10);
        set(pos, SkyblockMachines.CRAFTING_STATION_BLOCK.get());
        player.m_150109_().m_6836_(9, new ItemStack(Items.OAK_LOG, 3));
        player.useItemOn(pos, Direction.UP);
        DornelixCraftingMenu menu = (DornelixCraftingMenu) player.f_36096_;
        assertInstanceOf(DornelixCraftingScreen.class, mc.f_91080_);
        assertInstanceOf(DornelixCraftingMenu.class, mc.f_91074_.f_36096_);
        // With no container beside it, the menu has 46 slots.
        assertEquals(46, menu.f_38839_.size());

        // Menu slot 10 is inventory slot 9. A quick move sends all 3 logs to the station's slot 0,
        // and result slot 9 shows the chest.
        menu.m_150399_(10, 0, ClickType.QUICK_MOVE, player);
        DornelixCraftingEntity station = (DornelixCraftingEntity) level.m_7702_(pos);
        assertEquals(3, station.getItemHandler().getStackInSlot(0).m_41613_());
        assertTrue(menu.m_38853_(9).m_7993_().m_150930_(Items.CHEST));
        // Taking the result puts the chest on the cursor and uses one log, so 3 becomes 2.
        menu.m_150399_(9, 0, ClickType.PICKUP, player);
        assertTrue(menu.m_142621_().m_150930_(Items.CHEST));
        assertEquals(2, station.getItemHandler().getStackInSlot(0).m_41613_());

        // A new entity loaded from the saved tag holds the same 2 logs.
        DornelixCraftingEntity loaded = new DornelixCraftingEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(station.saveWithoutMetadata());
        assertEquals(2, loaded.getItemHandler().getStackInSlot(0).m_41613_());

        set(pos.m_7918_(1, 0, 0), Blocks.f_50087_);
        player.m_150109_().m_6836_(10, new ItemStack(Items.f_42329_, 7));
        player.useItemOn(pos, Direction.UP);
        menu = (DornelixCraftingMenu) player.f_36096_;
        // With a chest beside the station, 27 slots are added, for 46 + 27.
        assertEquals(46 + 27, menu.f_38839_.size());
        // The 7 of f_42329_ in inventory slot 10 (menu slot 11) quick-move into the chest, not the
        // grid.
        menu.m_150399_(11, 0, ClickType.QUICK_MOVE, player);
        assertEquals(7, ((ChestBlockEntity) level.m_7702_(pos.m_7918_(1, 0, 0))).m_8020_(0).m_41613_());
        // A second recipe needs OAK_LOG with f_42448_. Grid slot 1 gets one f_42448_, then the
        // result is quick-moved.
        mc.server.m_129894_().add(new ShapelessRecipe(new ItemStack(Items.f_42413_), List.of(Ingredient.m_43929_(Items.OAK_LOG), Ingredient.m_43929_(Items.f_42448_))));
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42448_));
        menu.m_150399_(9, 0, ClickType.QUICK_MOVE, player);

        // The capability is read before breaking so it can be checked as invalid afterwards.
        var handler = station.getCapability(ForgeCapabilities.ITEM_HANDLER);
        player.breakBlock(pos);
        // The grid's remaining items drop with the block item, one OAK_LOG, one BUCKET and the
        // station item.
        assertEquals(1, dropped(Items.OAK_LOG));
        assertEquals(1, dropped(Items.BUCKET));
        assertEquals(1, dropped(SkyblockMachines.CRAFTING_STATION_ITEM.get()));
        assertFalse(handler.isPresent());

        // beside an inventory of more than 54 slots, a shift-click stays within the 54 shown
        set(pos, SkyblockMachines.CRAFTING_STATION_BLOCK.get());
        // The station at pos is loaded with an "Inventory" tag of Size 60. A second station is
        // placed above it and opened, so its neighbouring inventory has 60 slots.
        CompoundTag sixty = new CompoundTag(), tag = new CompoundTag();
        sixty.m_128405_("Size", 60);
        tag.m_128365_("Inventory", sixty);
        level.m_7702_(pos).m_142466_(tag);
        set(pos.m_7494_(), SkyblockMachines.CRAFTING_STATION_BLOCK.get());
        player.useItemOn(pos.m_7494_(), Direction.UP);
        // A quick move from menu slot 45 lands in the lower station's slot 0, inside the 54 slots
        // the menu shows.
        player.f_36096_.m_150399_(45, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, ((DornelixCraftingEntity) level.m_7702_(pos)).getItemHandler().getStackInSlot(0).m_41613_());
    }

    @Test
    void trashCanDeletesHeldStacksAndItemEntities() {
        BlockPos pos = pos(0, 60, 20);
        set(pos, SkyblockMachines.TRASH_CAN_BLOCK.get());
        assertInstanceOf(TrashCanEntity.class, level.m_7702_(pos));
        hold(Items.f_42329_, 12);
        // Using the can with a held stack of 12 returns CONSUME and empties the hand. With the
        // hand now empty the same use returns PASS.
        assertEquals(InteractionResult.CONSUME, player.useItemOn(pos, Direction.UP));
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(InteractionResult.PASS, player.useItemOn(pos, Direction.UP));

        // An item entity placed at y 60.2, inside the can's block space, is gone after one tick,
        // both marked removed and absent from the level.
        ItemEntity item = new ItemEntity(level, 0.5, 60.2, 20.5, new ItemStack(Items.f_42410_, 3));
        level.addFreshEntity(item);
        mc.tick(1);
        assertTrue(item.isRemoved());
        assertFalse(level.entities().contains(item));
    }
}
