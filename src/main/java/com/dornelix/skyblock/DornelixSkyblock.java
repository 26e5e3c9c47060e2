/*
 * Registers the mod's blocks, items, tools and creative tab through deferred registers, then
 * attaches them and the SkyblockMachines registers to the mod bus. The class also subscribes
 * itself to the Forge event bus for gameplay hooks. Per-player state lives in getPersistentData: a
 * one-time guide flag, home coordinates, and one "LoadedChunks_<dimension>" list per dimension
 * holding compounds with int "x" and "z" keys. That list is sent to the client by the guide book,
 * forced again through ForgeChunkManager at login, and compared with the current chunk on player
 * ticks. The break, right-click and tick handlers add custom drops, vein mining gated by
 * PacketUltimineKey.PLAYER_ULTIMINE_STATE, and teleports on top of normal behaviour.
 */
package com.dornelix.skyblock;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The same "nigloskyblock" string is reused as the registry namespace, the chunk-ticket owner at
 * login and the namespace of the mining dimension key, so MODID must stay equal to this annotation
 * value.
 */
@Mod("nigloskyblock")
public class DornelixSkyblock {
    public static final String MODID = "nigloskyblock";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Remembers, per player UUID, whether the last periodic check found them inside one of their
     * listed chunks; it is written only by onPlayerTick and is held in memory, not in persistent
     * data. A missing entry reads as false, so a player who is already inside a listed chunk gets
     * the entry message on the first check.
     */
    private final Map<UUID, Boolean> playerInLoadedChunk = new HashMap<>();

    /**
     * These registers receive entries from the field initializers below, but the entries only go
     * live after the constructor registers each register on the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    // --- TIERS & OUTILS DORNELIX ---
    public static final Tier DORNELIX_TIER = new ForgeTier(5, 5000, 15.0F, 6.0F, 25, BlockTags.f_144284_, () -> Ingredient.m_43929_(Items.f_42418_));
    /**
     * Each tool adds its own damage value to the tier's 6.0 bonus, so the sword's modifier is 3 +
     * 6 = 9 and the hoe's is -2 + 6 = 4; the second number is an attack-speed modifier.
     */
    public static final RegistryObject<Item> DORNELIX_SWORD = ITEMS.register("dornelix_sword", () -> new SwordItem(DORNELIX_TIER, 3, -2.4F, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORNELIX_PICKAXE = ITEMS.register("dornelix_pickaxe", () -> new PickaxeItem(DORNELIX_TIER, 1, -2.8F, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORNELIX_AXE = ITEMS.register("dornelix_axe", () -> new AxeItem(DORNELIX_TIER, 5.0F, -3.0F, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORNELIX_SHOVEL = ITEMS.register("dornelix_shovel", () -> new ShovelItem(DORNELIX_TIER, 1.0F, -3.0F, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORNELIX_HOE = ITEMS.register("dornelix_hoe", () -> new HoeItem(DORNELIX_TIER, -2, -1.0F, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    // --- BLOCS ---
    public static final RegistryObject<Block> NETHER_GRINDER = BLOCKS.register("nether_grinder", () -> new NetherGrinderBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60977_()));
    public static final RegistryObject<Block> OVERWORLD_GRINDER = BLOCKS.register("overworld_grinder", () -> new OverworldGrinderBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_).m_60978_(2.0F).m_60977_()));
    public static final RegistryObject<Block> ENDER_STABILIZER = BLOCKS.register("ender_stabilizer", () -> new EnderStabilizerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F).m_60999_()));
    /**
     * The supplier calls ENDER_STABILIZER.get() only when item registration runs, after the block
     * registry has been filled, so referring to the block here is in order.
     */
    public static final RegistryObject<Item> ENDER_STABILIZER_ITEM = ITEMS.register("ender_stabilizer", () -> new BlockItem(ENDER_STABILIZER.get(), new Item.Properties().m_41497_(Rarity.RARE)));

    // --- ITEMS ---
    public static final RegistryObject<Item> MINING_PASS = ITEMS.register("mining_pass", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> NETHER_STICK = ITEMS.register("nether_stick", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> DORNELIX_WORM = ITEMS.register("dornelix_worm", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * The crook is a plain HoeItem on Tiers.WOOD; its special behaviour comes entirely from
     * onBlockBreak, which grants extra drops when it breaks blocks in BlockTags.f_13035_.
     */
    public static final RegistryObject<Item> DORNELIX_CROOK = ITEMS.register("dornelix_crook", () -> new HoeItem(Tiers.WOOD, 0, -3.0F, new Item.Properties().m_41503_(64)));
    public static final RegistryObject<Item> GUIDE_BOOK = ITEMS.register("guide_book", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)){
        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
            // The override runs on both sides, so one click with player.m_6144_() true yields both
            // the chunk-list packet on the server branch and the chunk screen on the
            // world.m_5776_() branch; without m_6144_ only the guide screen opens.
            if (player.m_6144_()) {
                // Logique Chunk Loading via le livre
                if (!world.m_5776_() && player instanceof ServerPlayer serverPlayer) {
                    // The key embeds the dimension's location string, so each dimension keeps a
                    // separate list and the same chunk coordinates in two dimensions never
                    // collide.
                    String key = "LoadedChunks_" + world.m_46472_().m_135782_().toString();
                    CompoundTag data = player.getPersistentData();
                    // Type id 10 asks for a list of compound tags; an absent key yields an empty
                    // list, so the client then receives an empty PacketSyncChunks.
                    ListTag list = data.m_128437_(key, 10);
                    List<ChunkPos> savedChunks = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CompoundTag tag = list.m_128728_(i);
                        savedChunks.add(new ChunkPos(tag.m_128451_("x"), tag.m_128451_("z")));
                    }
                    PacketHandler.sendToPlayer(new PacketSyncChunks(savedChunks), serverPlayer);
                } else if (world.m_5776_()) {
                    openChunkGui();
                }
            } else if (world.m_5776_()) {
                openGuideGui();
            }
            // Whichever branch ran, the held stack is returned unchanged; nothing is consumed.
            return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
        }
        // Both helpers touch client-only classes and are marked Dist.CLIENT; they are reached only
        // from branches guarded by world.m_5776_().
        @OnlyIn(Dist.CLIENT) private void openGuideGui() {
            Minecraft.m_91087_().m_91152_(new BookViewScreen(new BookViewScreen.WrittenBookAccess(DornelixGuide.create())));
        }
        @OnlyIn(Dist.CLIENT) private void openChunkGui() {
            Minecraft.m_91087_().m_91152_(new DornelixChunkScreen());
        }
        @Override
        public boolean m_5812_(ItemStack stack) { return true; }
    });

    /**
     * These block items are registered after GUIDE_BOOK, but the position within ITEMS does not
     * matter because each supplier resolves its block only at item-registration time.
     */
    public static final RegistryObject<Item> NETHER_GRINDER_ITEM = ITEMS.register("nether_grinder", () -> new BlockItem(NETHER_GRINDER.get(), new Item.Properties()));
    public static final RegistryObject<Item> OVERWORLD_GRINDER_ITEM = ITEMS.register("overworld_grinder", () -> new BlockItem(OVERWORLD_GRINDER.get(), new Item.Properties()));

    // --- ONGLET CRÉATIF ---
    public static final RegistryObject<CreativeModeTab> DORNELIX_TAB = CREATIVE_MODE_TABS.register("dornelix_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(MINING_PASS.get()))
            .m_257941_(Component.m_237115_("creativetab.dornelix_tab"))
            .m_257501_((p, out) -> {
                // The tab also lists SkyblockMachines items, which resolve only because the
                // constructor registers SkyblockMachines.ITEMS on the same mod bus.
                out.m_246326_(GUIDE_BOOK.get()); out.m_246326_(MINING_PASS.get());
                out.m_246326_(NETHER_STICK.get()); out.m_246326_(ENDER_STABILIZER_ITEM.get());
                out.m_246326_(DORNELIX_SWORD.get()); out.m_246326_(DORNELIX_PICKAXE.get());
                out.m_246326_(DORNELIX_AXE.get()); out.m_246326_(DORNELIX_SHOVEL.get());
                out.m_246326_(DORNELIX_HOE.get()); out.m_246326_(DORNELIX_WORM.get());
                out.m_246326_(DORNELIX_CROOK.get());
                out.m_246326_(NETHER_GRINDER_ITEM.get()); out.m_246326_(OVERWORLD_GRINDER_ITEM.get());
                out.m_246326_(SkyblockMachines.COBBLE_GEN_ITEM.get());
                out.m_246326_(SkyblockMachines.SPECIAL_GENERATOR_ITEM.get());
                out.m_246326_(SkyblockMachines.CRAFTING_STATION_ITEM.get());
            })
            .m_257652_());

    public DornelixSkyblock() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Packet registration comes first so that PacketSyncChunks and the ultimine key packets
        // exist before any player can connect.
        PacketHandler.register();
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // SkyblockMachines keeps its own registers, and each must be attached here; an omitted one
        // would leave its RegistryObjects unresolved when the creative tab or clientSetup calls
        // get().
        SkyblockMachines.BLOCKS.register(modEventBus);
        SkyblockMachines.ITEMS.register(modEventBus);
        SkyblockMachines.BLOCK_ENTITIES.register(modEventBus);
        SkyblockMachines.MENUS.register(modEventBus);
        modEventBus.addListener(this::clientSetup);
        // Registering the instance, not the class, is what makes the non-static @SubscribeEvent
        // methods below fire, and it lets them share playerInLoadedChunk.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the render-layer and screen bindings until parallel setup has
        // finished, running them on the main thread.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(SkyblockMachines.SPECIAL_GENERATOR_BLOCK.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(NETHER_GRINDER.get(), RenderType.m_110451_());
            ItemBlockRenderTypes.setRenderLayer(OVERWORLD_GRINDER.get(), RenderType.m_110451_());
            ItemBlockRenderTypes.setRenderLayer(ENDER_STABILIZER.get(), RenderType.m_110463_());

            // Binds the crafting station menu type to DornelixCraftingScreen so that opening that
            // menu on the client shows this screen.
            MenuScreens.m_96206_(SkyblockMachines.CRAFTING_STATION_MENU.get(), (menu, inv, title) -> new DornelixCraftingScreen(menu, inv, title));
        });
    }

    /**
     * Runs on every login. The guide and island are given once, guarded by the
     * "hasReceivedDornelixGuide" flag. The island is built only if that first login is in
     * Level.f_46428_.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Logins into a level that is not a ServerLevel return before anything is given or forced.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;
        ServerPlayer player = (ServerPlayer) event.getEntity();
        CompoundTag data = player.getPersistentData();
        // An absent flag reads as false, so this branch runs only on a player's first login.
        if (!data.m_128471_("hasReceivedDornelixGuide")) {
            player.m_150109_().m_36054_(new ItemStack(GUIDE_BOOK.get()));
            // The flag is set before the dimension check, so a first login outside Level.f_46428_
            // still uses up the one-time grant and no island is built later.
            data.m_128379_("hasReceivedDornelixGuide", true);
            if (level.m_46472_().equals(Level.f_46428_)) {
                SkyblockIsland.generateIsland(level);
                // The island is generated, the position 0,102,0 is passed to level.m_8733_, and
                // the player is moved to the middle of that block by the 0.5 offsets.
                level.m_8733_(new BlockPos(0, 102, 0), 0);
                player.m_8999_(level, 0.5, 102, 0.5, 0, 0);
            }
        }
        // Only the list for the dimension the player logs into is read, so chunks saved for other
        // dimensions are not forced by this loop.
        String key = "LoadedChunks_" + level.m_46472_().m_135782_().toString();
        ListTag list = data.m_128437_(key, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            ChunkPos pos = new ChunkPos(tag.m_128451_("x"), tag.m_128451_("z"));
            // Each ticket is owned by this mod and keyed by the player's UUID, with true for the
            // add flag and the last flag.
            ForgeChunkManager.forceChunk(level, MODID, player.m_20148_(), pos.f_45578_, pos.f_45579_, true, true);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        // The event's player is cast directly to ServerPlayer, relying on the ServerLevel check
        // above.
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        ItemStack tool = player.m_21205_();

        // LOGIQUE : QUAND ON CASSE DU BOIS, LES FEUILLES NATURELLES AUTOUR TOMBENT
        if (state.m_204336_(BlockTags.f_13106_)) {
            // The box runs from 8 blocks out horizontally, 2 below and 12 above the broken log,
            // which is 17 × 15 × 17 = 4335 positions scanned per break.
            BlockPos.m_121990_(pos.m_7918_(-8, -2, -8), pos.m_7918_(8, 12, 8)).map(BlockPos::m_7949_).forEach(p -> {
                BlockState s = level.m_8055_(p);
                // Only blocks whose LeavesBlock.f_54419_ property is false are destroyed with
                // drops; blocks with it set to true are left in place.
                if (s.m_204336_(BlockTags.f_13035_) && !s.m_61143_(LeavesBlock.f_54419_)) {
                    level.m_46961_(p, true);
                }
            });
        }

        if (state.m_60713_(Blocks.f_50652_)) {
            // The roll is uniform in [0, 100): below 75 is a 75% chance, 75 to 90 is 15% and the
            // rest is 10%. A roll of 82.3, for example, drops Items.f_42413_.
            double chance = level.m_213780_().m_188500_() * 100;
            ItemStack drop;
            if (chance < 75) drop = new ItemStack(Items.f_42594_);
            else if (chance < 90) drop = new ItemStack(Items.f_42413_);
            else drop = new ItemStack(Items.f_42416_);

            Block.m_49840_(level, pos, drop);
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            if (!player.m_7500_()) tool.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
            // Cancelling stops the normal break because the block has already been replaced here,
            // and the return also skips the crook and vein logic for this block.
            event.setCanceled(true);
            return;
        }

        // The three rolls are independent, so one leaf break can give none, some or all of the
        // three items; the break is not cancelled, so normal drops still happen. Unlike the branch
        // above, the crook is damaged even when player.m_7500_() is true.
        if (state.m_204336_(BlockTags.f_13035_) && tool.m_150930_(DORNELIX_CROOK.get())) {
            if (level.f_46441_.m_188501_() < 0.15f) Block.m_49840_(level, pos, new ItemStack(DORNELIX_WORM.get()));
            if (level.f_46441_.m_188501_() < 0.1f) Block.m_49840_(level, pos, new ItemStack(Items.f_42410_));
            if (level.f_46441_.m_188501_() < 0.2f) Block.m_49840_(level, pos, new ItemStack(Items.f_42799_));
            tool.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        }

        boolean isUltimineActive = PacketUltimineKey.PLAYER_ULTIMINE_STATE.getOrDefault(player.m_20148_(), false);
        // Vein mining starts only for ore-tagged blocks or the same log tag that triggers the leaf
        // drop above, and it matches later blocks by the exact Block of the broken state.
        if (isUltimineActive && (state.m_204336_(Tags.Blocks.ORES) || state.m_204336_(BlockTags.f_13106_))) {
            mineVein(level, pos, state.m_60734_(), player, tool, 0);
        }
    }

    private void mineVein(ServerLevel level, BlockPos pos, Block targetBlock, ServerPlayer player, ItemStack tool, int depth) {
        // Depth limits the length of one recursion chain to 33 calls, not the total blocks
        // removed; the durability test stops the spread once a damageable tool has reached its
        // maximum damage.
        if (depth > 32 || (tool.m_41763_() && tool.m_41773_() >= tool.m_41776_())) return;
        // All 27 cells of the 3×3×3 cube, the centre included, are checked. Each match is
        // destroyed before recursing, so it no longer matches and is never counted twice.
        for (BlockPos neighborPos : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1))) {
            BlockState neighborState = level.m_8055_(neighborPos);
            if (neighborState.m_60713_(targetBlock)) {
                level.m_46953_(neighborPos, true, player);
                if (tool.m_41763_()) tool.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
                mineVein(level, neighborPos.m_7949_(), targetBlock, player, tool, depth + 1);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Ticks on a level where m_5776_() is true return early, so the direct cast to
        // ServerPlayer is only reached on the server.
        if (event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel level = player.m_284548_();
        boolean isUltimineActive = PacketUltimineKey.PLAYER_ULTIMINE_STATE.getOrDefault(player.m_20148_(), false);

        // With m_6144_ or ultimine active, the 5×3×5 area of 75 cells around the player is scanned
        // each START tick. Each sapling there has an 8% chance per tick of a m_222000_ call, about
        // one call per 12.5 ticks on average.
        if (event.phase == TickEvent.Phase.START && (player.m_6144_() || isUltimineActive)) {
            BlockPos pPos = player.m_20183_();
            for (BlockPos pos : BlockPos.m_121940_(pPos.m_7918_(-2, -1, -2), pPos.m_7918_(2, 1, 2))) {
                BlockState state = level.m_8055_(pos);
                if (state.m_60734_() instanceof SaplingBlock sapling && level.f_46441_.m_188501_() < 0.08f) {
                    sapling.m_222000_(level, pos, state, level.f_46441_);
                }
            }
        }

        // The chunk check runs only on END ticks when level.m_46467_() is a multiple of 10, which
        // limits how often the list is scanned.
        if (event.phase == TickEvent.Phase.END && level.m_46467_() % 10 == 0) {
            ChunkPos currentPos = player.m_146902_();
            String key = "LoadedChunks_" + level.m_46472_().m_135782_().toString();
            ListTag list = player.getPersistentData().m_128437_(key, 10);
            boolean isCurrentlyInLoaded = false;
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                if (tag.m_128451_("x") == currentPos.f_45578_ && tag.m_128451_("z") == currentPos.f_45579_) {
                    isCurrentlyInLoaded = true; break;
                }
            }
            boolean wasInLoaded = playerInLoadedChunk.getOrDefault(player.m_20148_(), false);
            // A message is sent and the map updated only on a change of state, so standing still
            // inside or outside a listed chunk stays silent.
            if (isCurrentlyInLoaded && !wasInLoaded) {
                player.m_5661_(Component.m_237113_("§a⚡ Zone de Chunk Loading activée"), true);
                playerInLoadedChunk.put(player.m_20148_(), true);
            } else if (!isCurrentlyInLoaded && wasInLoaded) {
                player.m_5661_(Component.m_237113_("§c⚠️ Sortie de la zone chargée"), true);
                playerInLoadedChunk.put(player.m_20148_(), false);
            }
        }
    }

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_150930_(MINING_PASS.get())) {
            Level level = event.getLevel();
            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                // The mining dimension key is MODID:mining; whichever dimension the player is in,
                // the pass sends them to the other one.
                ResourceKey<Level> miningDimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(MODID, "mining"));
                boolean isInMiningDim = serverLevel.m_46472_().equals(miningDimKey);
                ServerLevel targetDim = serverLevel.m_7654_().m_129880_(isInMiningDim ? Level.f_46428_ : miningDimKey);
                // If the target level is not loaded on the server, the pass does nothing and shows
                // no message.
                if (targetDim != null) {
                    // Each trip into the mining dimension overwrites the 3×3 square at y = 100
                    // around the origin with Blocks.f_50652_, whatever was there, and the player
                    // is placed at 0.5, 101, 0.5 on top of it. The return trip builds nothing.
                    if (!isInMiningDim) {
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                targetDim.m_46597_(new BlockPos(x, 100, z), Blocks.f_50652_.m_49966_());
                            }
                        }
                    }
                    event.getEntity().m_264318_(targetDim, 0.5, 101, 0.5, null, 0, 0);
                    event.getEntity().m_5661_(Component.m_237113_(isInMiningDim ? "§aRetour sur l'île !" : "§6Voyage vers le Minage..."), true);
                }
            }
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("sethome").executes(context -> {
            ServerPlayer player = context.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            // Home is stored as integer block coordinates plus the dimension's location string,
            // and each /sethome overwrites the previous values.
            data.m_128405_("hX", player.m_20183_().m_123341_());
            data.m_128405_("hY", player.m_20183_().m_123342_());
            data.m_128405_("hZ", player.m_20183_().m_123343_());
            data.m_128359_("hDim", player.m_9236_().m_46472_().m_135782_().toString());
            player.m_5661_(Component.m_237113_("§a[Dornelix] Home sauvegardé !"), true);
            return 1;
        }));
        event.getDispatcher().register(Commands.m_82127_("home").executes(context -> {
            ServerPlayer player = context.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            // Only "hX" is checked for presence; an unknown dimension simply skips the teleport.
            // The command returns 1 either way.
            if (data.m_128441_("hX")) {
                ResourceLocation dim = new ResourceLocation(data.m_128461_("hDim"));
                ServerLevel level = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dim));
                // Adding 0.5 to x and z centres the player on the saved block, and the current
                // rotation is kept.
                if (level != null) player.m_8999_(level, data.m_128451_("hX") + 0.5, data.m_128451_("hY"), data.m_128451_("hZ") + 0.5, player.m_146908_(), player.m_146909_());
            }
            return 1;
        }));
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        // Using a worm on a block in BlockTags.f_13035_ clears all such blocks in the 5×5×5 cube,
        // 125 cells, around the target.
        if (stack.m_150930_(DORNELIX_WORM.get()) && level.m_8055_(pos).m_204336_(BlockTags.f_13035_)) {
            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                Iterable<BlockPos> area = BlockPos.m_121940_(pos.m_7918_(-2, -2, -2), pos.m_7918_(2, 2, 2));
                for (BlockPos cp : area) {
                    if (level.m_8055_(cp).m_204336_(BlockTags.f_13035_)) {
                        // Each block is removed without its own drops and replaced by a drop of
                        // one or two Items.f_42401_, since m_188503_(2) gives 0 or 1.
                        level.m_46961_(cp, false);
                        Block.m_49840_(level, cp, new ItemStack(Items.f_42401_, level.f_46441_.m_188503_(2) + 1));
                    }
                }
                if (!event.getEntity().m_7500_()) stack.m_41774_(1);
            }
            // Cancelling on both sides stops the normal interaction, while the worm is used up
            // only on the server and not when m_7500_() is true.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onEndermanTeleport(EntityTeleportEvent.EnderEntity event) {
        Level level = event.getEntity().m_9236_();
        BlockPos pos = event.getEntity().m_20183_();
        int radius = 16;
        // Each teleport attempt scans 33 × 17 × 33 = 17,985 positions, 16 blocks out horizontally
        // and 8 up and down. The first stabilizer found cancels the teleport and ends the scan,
        // and particles appear only on a ServerLevel.
        for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-radius, -8, -radius), pos.m_7918_(radius, 8, radius))) {
            if (level.m_8055_(checkPos).m_60713_(ENDER_STABILIZER.get())) {
                event.setCanceled(true);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_, event.getEntity().m_20185_(), event.getEntity().m_20186_() + 1.0, event.getEntity().m_20189_(), 15, 0.1, 0.3, 0.1, 0.02);
                }
                break;
            }
        }
    }
}
