// Stand-in for the host: the vanilla blocks the mod and its jobs meet, registered under minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_()));
    /**
     * Resistance equals hardness here; the game's stone has resistance 6 and needs the correct
     * tool to drop.
     */
    public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(1.5F)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_284180_(MapColor.GRASS).m_60978_(0.6F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT).m_60978_(0.5F)));
    public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(2.0F)));
    public static final Block f_50690_ = register("warped_nylium", new Block(Properties.m_284310_().m_284180_(MapColor.NETHER).m_60978_(0.4F)));
    public static final Block f_50746_ = register("oak_sapling", new SaplingBlock(Properties.m_284310_().m_284180_(MapColor.PLANT)));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(2.5F)));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(2.0F)));
    /**
     * Leaves here lack the game's random ticks, no-occlusion and grass sound.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_284180_(MapColor.PLANT).m_60978_(0.2F)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(3.0F)));
    public static final Block ICE = register("ice", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /**
     * These six get hardness 0 here; the game uses 1.5 for the three stones, 0.5 for sand, and 0.6
     * for gravel and clay.
     */
    public static final Block DIORITE = register("diorite", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_)));
    public static final Block GRANITE = register("granite", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_)));
    public static final Block ANDESITE = register("andesite", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_)));
    public static final Block SAND = register("sand", new Block(Properties.m_284310_().m_284180_(MapColor.SAND)));
    public static final Block GRAVEL = register("gravel", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_)));
    public static final Block CLAY = register("clay", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
