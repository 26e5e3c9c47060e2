/*
 * World-side gameplay checks: homes that persist through death, vein mining gated by the ultimine
 * key state, sapling growth while sneaking, leaf drops around a broken log, resource drops from
 * cobblestone and the crook, the worm's leaf clearing, mining-pass travel, the nether stick's
 * grinder conversion, grinder spawning, the ender stabilizer, and the durability tooltip line.
 * Most tests place blocks, act through the player, then count blocks, drops, monsters or tool
 * damage. Where drops are random, the level's random is seeded first so the outcome is fixed.
 */
package com.dornelix.skyblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.Test;

class WorldJobsTest extends JobTest {
    /**
     * The key of the mod's "mining" level, used to fetch it from the server.
     */
    static final ResourceKey<net.minecraft.world.level.Level> MINING = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("nigloskyblock", "mining"));

    long monsters() { return level.entities().stream().filter(e -> e instanceof Monster).count(); }

    @Test
    void homesUseTheLastRegisteredCommandsAndSurviveDeath() {
        // Before any /sethome, /home only answers with a chat message.
        mc.server.performCommand(player, "/home");
        assertEquals("§cTu n'as pas encore de home ! Utilise /sethome.", player.chat.get(player.chat.size() - 1));

        ServerLevel mining = mc.server.m_129880_(MINING);
        // The home is set in the mining level at 10.3, 101, -3.7. It is stored under "homePos" and
        // not under a separate "hX" key.
        player.m_8999_(mining, 10.3, 101, -3.7, 0, 0);
        mc.server.performCommand(player, "/sethome");
        assertTrue(player.getPersistentData().m_128441_("homePos"));
        assertFalse(player.getPersistentData().m_128441_("hX"));
        player.m_8999_(level, 0.5, 102, 0.5, 0, 0);

        // After respawn, the new player object must still find the home set before death.
        mc.respawn(false);
        ServerPlayer reborn = mc.respawn(true);
        assertNotSame(player, reborn);
        mc.server.performCommand(reborn, "/home");
        assertSame(mining, reborn.m_9236_());
        // The home is the block centre: 10.3 becomes 10 + 0.5 = 10.5 and -3.7 becomes -4 + 0.5 =
        // -3.5.
        assertEquals(List.of(10.5, 101.0, -3.5), List.of(reborn.m_20185_(), reborn.m_20186_(), reborn.m_20189_()));
        assertEquals("§6Bienvenue à la maison !", reborn.actionBar.get(reborn.actionBar.size() - 1));
    }

    @Test
    void veinMiningBreaksTheConnectedOreOnlyWhileTheKeyIsHeld() {
        // The vein includes (7, 62, 6), touching (6, 61, 5) only diagonally. The ore at (10, 60,
        // 5) touches none of them.
        List<BlockPos> vein = List.of(pos(5, 60, 5), pos(6, 60, 5), pos(6, 61, 5), pos(7, 62, 6));
        vein.forEach(p -> set(p, Blocks.IRON_ORE));
        set(pos(10, 60, 5), Blocks.IRON_ORE);
        ItemStack pick = hold(Items.DIAMOND_PICKAXE, 1);

        // The packet sets the server's ultimine state for this player directly.
        PacketHandler.sendToServer(new PacketUltimineKey(true));
        assertTrue(PacketUltimineKey.PLAYER_ULTIMINE_STATE.get(player.m_20148_()));
        player.breakBlock(vein.get(0));
        vein.forEach(p -> assertEquals(Blocks.f_50016_, at(p)));
        assertEquals(Blocks.IRON_ORE, at(pos(10, 60, 5)));
        // Four ores drop four items and wear the pick by 4, one point per block broken.
        assertEquals(4, dropped(Items.IRON_ORE));
        assertEquals(4, pick.m_41773_());

        set(pos(11, 60, 5), Blocks.IRON_ORE);
        // With the state false, breaking (10, 60, 5) leaves its neighbour (11, 60, 5), so the
        // total drop reaches only 5.
        PacketHandler.sendToServer(new PacketUltimineKey(false));
        player.breakBlock(pos(10, 60, 5));
        assertEquals(Blocks.IRON_ORE, at(pos(11, 60, 5)));
        assertEquals(5, dropped(Items.IRON_ORE));
    }

    @Test
    void sneakingGrowsSaplingsInTheBoxAroundThePlayer() {
        // The player stands in block column x 0. The sapling at x 2 lies within reach and the one
        // at x 3 lies outside it.
        BlockPos inside = pos(2, 101, 2), outside = pos(3, 101, 2);
        set(inside, Blocks.f_50746_);
        set(outside, Blocks.f_50746_);
        // 100 ticks without sneaking leave the sapling at stage 0.
        mc.tick(100);
        assertEquals(0, level.m_8055_(inside).m_61143_(SaplingBlock.STAGE));

        player.setShiftKeyDown(true);
        // A fixed seed keeps the growth rolls the same on every run.
        level.f_46441_.setSeed(7);
        mc.tick(100);
        assertTrue(at(inside) == Blocks.OAK_LOG || level.m_8055_(inside).m_61143_(SaplingBlock.STAGE) == 1);
        // The island's own sapling at (0, 101, 0) has grown into a tree by now.
        assertEquals(Blocks.OAK_LOG, at(pos(0, 101, 0)));
        assertEquals(0, level.m_8055_(outside).m_61143_(SaplingBlock.STAGE));
    }

    @Test
    void breakingALogDropsNaturalLeavesAroundIt() {
        // Measured from the log, the natural leaves sit at dx 7, dy 10, dz -8 and are cleared; the
        // far leaves at dx 9 are kept.
        BlockPos log = pos(20, 100, 20), natural = pos(27, 110, 12), placed = pos(19, 101, 20), far = pos(29, 101, 20);
        set(log, Blocks.OAK_LOG);
        set(natural, Blocks.OAK_LEAVES);
        set(far, Blocks.OAK_LEAVES);
        // These leaves have property f_54419_ set to true, and breaking the log must leave them.
        level.m_46597_(placed, Blocks.OAK_LEAVES.m_49966_().setValue(LeavesBlock.f_54419_, true));
        player.breakBlock(log);
        assertEquals(Blocks.f_50016_, at(natural));
        assertEquals(Blocks.OAK_LEAVES, at(placed));
        assertEquals(Blocks.OAK_LEAVES, at(far));
        // Only the cleared natural leaves drop an item.
        assertEquals(1, dropped(Items.OAK_LEAVES));
    }

    @Test
    void cobblestoneDropsOneResourceAndWearsTheToolOutsideCreative() {
        level.f_46441_.setSeed(7);
        ItemStack pick = hold(Items.DIAMOND_PICKAXE, 1);
        for (int i = 0; i < 40; i++) {
            set(pos(i, 60, 0), Blocks.f_50652_);
            // Each break returns false yet still clears the block and leaves exactly one item.
            assertFalse(player.breakBlock(pos(i, 60, 0)));
            assertEquals(Blocks.f_50016_, at(pos(i, 60, 0)));
        }
        assertEquals(40, drops().size());
        // All 40 drops are one of three items, with f_42594_ the most common and the other two
        // each seen at least once under seed 7.
        assertEquals(40, dropped(Items.f_42594_) + dropped(Items.f_42413_) + dropped(Items.f_42416_));
        assertTrue(dropped(Items.f_42594_) > dropped(Items.f_42413_) && dropped(Items.f_42413_) > 0 && dropped(Items.f_42416_) > 0);
        // Each break wears the pick by one; in creative a further break adds no wear.
        assertEquals(40, pick.m_41773_());

        player.setCreative(true);
        set(pos(0, 61, 0), Blocks.f_50652_);
        player.breakBlock(pos(0, 61, 0));
        assertEquals(40, pick.m_41773_());
    }

    @Test
    void crookDropsItsChanceItemsAndWears() {
        level.f_46441_.setSeed(7);
        ItemStack crook = hold(DornelixSkyblock.DORNELIX_CROOK.get(), 1);
        for (int i = 0; i < 30; i++) {
            set(pos(i, 60, 3), Blocks.OAK_LEAVES);
            player.breakBlock(pos(i, 60, 3));
        }
        // One point of wear per leaf broken.
        assertEquals(30, crook.m_41773_());
        int worms = dropped(DornelixSkyblock.DORNELIX_WORM.get()), apples = dropped(Items.f_42410_), saplings = dropped(Items.f_42799_);
        assertTrue(worms > 0 && apples > 0 && saplings > 0);
        // The entity count must equal 30 plus the summed counts of the three chance items.
        assertEquals(30 + worms + apples + saplings, drops().size());
    }

    @Test
    void wormClearsTheLeavesAroundItAndIsUsedOnce() {
        // Fills the 5x5x5 cube from (18, 98, 18) to (22, 102, 22), centred on (20, 100, 20), with
        // leaves. One more leaf sits at x 23, just outside it.
        for (BlockPos p : BlockPos.m_121940_(pos(18, 98, 18), pos(22, 102, 22))) level.m_46597_(p.m_7949_(), Blocks.OAK_LEAVES.m_49966_());
        set(pos(23, 100, 20), Blocks.OAK_LEAVES);
        ItemStack worms = hold(DornelixSkyblock.DORNELIX_WORM.get(), 2);
        player.useItemOn(pos(20, 100, 20), Direction.UP);
        for (BlockPos p : BlockPos.m_121940_(pos(18, 98, 18), pos(22, 102, 22))) assertEquals(Blocks.f_50016_, at(p));
        assertEquals(Blocks.OAK_LEAVES, at(pos(23, 100, 20)));
        // 5 * 5 * 5 = 125 blocks cleared give 125 entities, and the f_42401_ total lies between
        // 125 and 250, one or two per block.
        assertEquals(125, drops().size());
        assertTrue(dropped(Items.f_42401_) >= 125 && dropped(Items.f_42401_) <= 250);
        // Of the 2 worms held, one is used.
        assertEquals(1, worms.m_41613_());
    }

    @Test
    void miningPassTravelsToTheMiningLevelAndBack() {
        hold(DornelixSkyblock.MINING_PASS.get(), 1);
        mc.useItem(InteractionHand.MAIN_HAND);
        ServerLevel mining = mc.server.m_129880_(MINING);
        assertSame(mining, player.m_9236_());
        // Arrival is at 0.5, 101, 0.5 on a 3x3 platform of f_50652_ at y 100 from -1 to 1.
        assertEquals(List.of(0.5, 101.0, 0.5), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        for (BlockPos p : BlockPos.m_121940_(pos(-1, 100, -1), pos(1, 100, 1))) assertEquals(Blocks.f_50652_, mining.m_8055_(p).m_60734_());
        assertEquals("§6Voyage vers le Minage...", player.actionBar.get(player.actionBar.size() - 1));

        // A second use of the pass in the mining level brings the player back to the overworld
        // level.
        mc.useItem(InteractionHand.MAIN_HAND);
        assertSame(level, player.m_9236_());
        assertEquals("§aRetour sur l'île !", player.actionBar.get(player.actionBar.size() - 1));
    }

    @Test
    void netherStickTurnsTheClickedPlaneIntoGrinders() {
        // A 3x3 wall of f_50690_ at x 30, from y 60 to 62 and z -1 to 1, with one extra block at y
        // 63 above its middle.
        for (int y = 60; y <= 62; y++) for (int z = -1; z <= 1; z++) set(pos(30, y, z), Blocks.f_50690_);
        set(pos(30, 63, 0), Blocks.f_50690_);
        ItemStack sticks = hold(DornelixSkyblock.NETHER_STICK.get(), 3);
        // Clicking the east face of the middle block converts the 3x3 plane only. The block at y
        // 63 stays, one stick is used, and 2 monsters and 9 particles appear.
        player.useItemOn(pos(30, 61, 0), Direction.EAST);
        for (int y = 60; y <= 62; y++) for (int z = -1; z <= 1; z++) assertEquals(DornelixSkyblock.NETHER_GRINDER.get(), at(pos(30, y, z)));
        assertEquals(Blocks.f_50690_, at(pos(30, 63, 0)));
        assertEquals(2, sticks.m_41613_());
        assertEquals(2, monsters());
        assertEquals(9, level.particles().size());

        // A 3x3 floor of f_50440_ clicked from above becomes overworld grinders, raising the
        // monsters from 2 to 11.
        for (int x = 40; x <= 42; x++) for (int z = 0; z <= 2; z++) set(pos(x, 60, z), Blocks.f_50440_);
        player.useItemOn(pos(41, 60, 1), Direction.UP);
        for (int x = 40; x <= 42; x++) for (int z = 0; z <= 2; z++) assertEquals(DornelixSkyblock.OVERWORLD_GRINDER.get(), at(pos(x, 60, z)));
        assertEquals(11, monsters());
        assertEquals(1, sticks.m_41613_());
    }

    @Test
    void grinderSpawnsEveryHundredTicksUpToTenMonsters() {
        set(pos(50, 60, 50), DornelixSkyblock.NETHER_GRINDER.get());
        set(pos(90, 61, 50), Blocks.STONE);
        set(pos(90, 60, 50), DornelixSkyblock.NETHER_GRINDER.get());
        // Nothing spawns in 99 ticks, and one monster appears on tick 100.
        mc.tick(99);
        assertEquals(0, monsters());
        mc.tick(1);
        assertEquals(1, monsters());
        // After 1600 ticks in all, the count stops at 10 and two scheduled ticks remain pending.
        mc.tick(1500);
        assertEquals(10, monsters());
        assertEquals(2, level.scheduledTicks().size());
    }

    @Test
    void enderStabilizerStopsNearbyEndermanTeleports() {
        set(pos(60, 64, 50), DornelixSkyblock.ENDER_STABILIZER.get());
        // Measured from the stabilizer at (60, 64, 50): near is 10 blocks away at the same height,
        // above is at the same x but 9 blocks higher, and far is 20 blocks away.
        EnderMan near = EntityType.f_20566_.m_262496_(level, pos(50, 64, 50), MobSpawnType.NATURAL);
        EnderMan above = EntityType.f_20566_.m_262496_(level, pos(50, 73, 50), MobSpawnType.NATURAL);
        EnderMan far = EntityType.f_20566_.m_262496_(level, pos(80, 64, 50), MobSpawnType.NATURAL);
        // The near one's teleport fails and it stays at x 50.5; the other two teleport.
        assertFalse(near.teleport());
        assertEquals(50.5, near.m_20185_());
        assertTrue(above.teleport());
        assertTrue(far.teleport());
    }

    @Test
    void damageableItemsGetADurabilityLine() {
        ItemStack pick = new ItemStack(DornelixSkyblock.DORNELIX_PICKAXE.get());
        // Damage 1000 of 5000 leaves 4000, shown as 80% in §a. Damage 3750 leaves 1250, shown as
        // 25% in §c.
        pick.setDamageValue(1000);
        List<String> lines = pick.getTooltipLines(player, TooltipFlag.NORMAL).stream().map(c -> c.getString()).toList();
        assertEquals("§7Durabilité : §a4000 §8/ §75000 (§a80%§7)", lines.get(lines.size() - 1));
        pick.setDamageValue(3750);
        lines = pick.getTooltipLines(player, TooltipFlag.NORMAL).stream().map(c -> c.getString()).toList();
        assertEquals("§7Durabilité : §c1250 §8/ §75000 (§c25%§7)", lines.get(lines.size() - 1));
        // An item without durability gets no extra line, so its tooltip is the single name line.
        assertEquals(1, new ItemStack(Items.f_42410_).getTooltipLines(player, TooltipFlag.NORMAL).size());
    }
}
