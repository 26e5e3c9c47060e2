/*
 * Shared base for the tests. Before each test it starts the client, logs in one player, and keeps
 * that player's level. Helpers place blocks, hand the player stacks, read blocks, and total the
 * item entities lying in the level.
 */
package com.dornelix.skyblock;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeEach;

/**
 * Each test starts the stand-in host (the mod loads once per run), a new server, and logs one
 * player in, as the game would.
 */
abstract class JobTest {
    Minecraft mc;
    ServerPlayer player;
    ServerLevel level;

    @BeforeEach
    void startHost() {
        // A fresh start per test, so no blocks, entities or player data carry over between tests.
        mc = Minecraft.start();
        player = mc.login("Dev");
        level = player.m_284548_();
    }

    /**
     * Returns the very stack put in the main hand, so tests can watch its count or damage change
     * after use.
     */
    ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static BlockPos pos(int x, int y, int z) { return new BlockPos(x, y, z); }

    void set(BlockPos pos, Block block) { level.m_46597_(pos, block.m_49966_()); }

    Block at(BlockPos pos) { return level.m_8055_(pos).m_60734_(); }

    /**
     * Every ItemEntity currently in the level, as its stack, whether or not a test caused it.
     */
    List<ItemStack> drops() {
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    /**
     * Sums counts rather than entities: two entities of 2 and 3 give 5.
     */
    int dropped(Item item) {
        return drops().stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }
}
