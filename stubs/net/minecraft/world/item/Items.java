// Stand-in for the host: the vanilla items the mod and its jobs meet, registered under minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = block(Blocks.f_50016_);
    public static final Item f_42410_ = item("apple", 64);
    public static final Item f_42413_ = item("coal", 64);
    public static final Item f_42415_ = item("diamond", 64);
    public static final Item f_42416_ = item("iron_ingot", 64);
    public static final Item f_42417_ = item("gold_ingot", 64);
    public static final Item f_42418_ = item("netherite_ingot", 64);
    public static final Item f_42419_ = item("netherite_scrap", 64);
    public static final Item f_42616_ = item("emerald", 64);
    public static final Item f_42401_ = item("string", 64);
    public static final Item BUCKET = item("bucket", 16);
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41487_(1).craftRemainder(BUCKET)));
    public static final Item f_42615_ = item("written_book", 16);
    public static final Item f_42594_ = block(Blocks.f_50652_);
    public static final Item f_42799_ = block(Blocks.f_50746_);
    public static final Item f_41980_ = block(Blocks.ICE);
    public static final Item f_42064_ = block(Blocks.DIORITE);
    public static final Item f_41958_ = block(Blocks.GRANITE);
    public static final Item f_42170_ = block(Blocks.ANDESITE);
    public static final Item f_42329_ = block(Blocks.f_50493_);
    public static final Item f_41830_ = block(Blocks.SAND);
    public static final Item f_41832_ = block(Blocks.GRAVEL);
    public static final Item f_41983_ = block(Blocks.CLAY);
    public static final Item CHEST = block(Blocks.f_50087_);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item OAK_LEAVES = block(Blocks.OAK_LEAVES);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, new Item.Properties()));

    static {
        // These tags hold only the items bound here, while Forge's tags also take in the other
        // vanilla ores, ingots such as copper, and gems such as lapis and quartz.
        ItemTags.create(new ResourceLocation("forge", "ores")).bind(IRON_ORE);
        ItemTags.create(new ResourceLocation("forge", "ingots")).bind(f_42416_, f_42417_, f_42418_);
        ItemTags.create(new ResourceLocation("forge", "gems")).bind(f_42415_, f_42616_);
    }

    private static Item item(String name, int stack) { return register(name, new Item(new Item.Properties().m_41487_(stack))); }

    private static Item block(Block block) { return register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties())); }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
