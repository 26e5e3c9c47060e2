/*
 * Declares the mod's blocks, block items, block entity types and one menu type through four
 * deferred registers, which create each object only when its registry fires. Each machine is
 * registered under a single name in every register it uses. cobble_generator, special_generator
 * and trash_can each get a block, an item and a block entity type, and crafting_station also gets
 * a menu. Items and block entity types reach their block through the block's RegistryObject, so
 * the block must already be registered by then.
 */
package com.dornelix.skyblock;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All fields are static and are initialised top to bottom when the class loads, so each
 * DeferredRegister must stay declared above the first register call that uses it. The suppliers
 * themselves run only when the registry fires, after class loading.
 */
public class SkyblockMachines {

    // 1. Les Registres "Différés"
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, DornelixSkyblock.MODID);
    /**
     * Each BlockItem supplier calls get() on its block's RegistryObject, which needs the block
     * registry to have fired first; Forge fires blocks before items. The items are made with
     * default properties.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DornelixSkyblock.MODID);
    /**
     * Each block entity type is valid only on the single block passed to its builder, and its
     * supplier, like the item ones, reads that block through get(). The crafting station's menu
     * type, registered in MENUS, is made by IForgeMenuType.create, whose factory also receives the
     * extra data buffer sent when the menu opens.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, DornelixSkyblock.MODID);

    // Registre pour les Menus
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, DornelixSkyblock.MODID);

    // 2. Le Bloc : CRÉATEUR DE COBBLESTONE
    public static final RegistryObject<Block> COBBLE_GEN_BLOCK = BLOCKS.register("cobble_generator",
            () -> new CobbleGenBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_).m_60978_(2.0f)));

    // 3. L'Item associé
    public static final RegistryObject<Item> COBBLE_GEN_ITEM = ITEMS.register("cobble_generator",
            () -> new BlockItem(COBBLE_GEN_BLOCK.get(), new Item.Properties()));

    // 4. L'Entité
    public static final RegistryObject<BlockEntityType<CobbleGenEntity>> COBBLE_GEN_ENTITY = BLOCK_ENTITIES.register("cobble_generator",
            () -> BlockEntityType.Builder.m_155273_(CobbleGenEntity::new, COBBLE_GEN_BLOCK.get()).m_58966_(null));

    // ======================================================
    // MACHINE : GÉNÉRATEUR SPÉCIAL
    // ======================================================

    // 1. Le Bloc (résistant, non occlusif)
    public static final RegistryObject<Block> SPECIAL_GENERATOR_BLOCK = BLOCKS.register("special_generator",
            () -> new SpecialGeneratorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(3.0f)
                    .m_60999_()
                    .m_60955_()));

    // 2. L'Item
    public static final RegistryObject<Item> SPECIAL_GENERATOR_ITEM = ITEMS.register("special_generator",
            () -> new BlockItem(SPECIAL_GENERATOR_BLOCK.get(), new Item.Properties()));

    // 3. L'Entité
    public static final RegistryObject<BlockEntityType<SpecialGenEntity>> SPECIAL_GEN_ENTITY = BLOCK_ENTITIES.register("special_generator",
            () -> BlockEntityType.Builder.m_155273_(SpecialGenEntity::new, SPECIAL_GENERATOR_BLOCK.get()).m_58966_(null));

    // ======================================================
    // MACHINE : STATION DE CRAFT
    // ======================================================

    // 1. Le Bloc
    public static final RegistryObject<Block> CRAFTING_STATION_BLOCK = BLOCKS.register("crafting_station",
            () -> new DornelixCraftingBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.5f)));

    // 2. L'Item
    public static final RegistryObject<Item> CRAFTING_STATION_ITEM = ITEMS.register("crafting_station",
            () -> new BlockItem(CRAFTING_STATION_BLOCK.get(), new Item.Properties()));

    // 3. L'Entité
    public static final RegistryObject<BlockEntityType<DornelixCraftingEntity>> CRAFTING_STATION_ENTITY = BLOCK_ENTITIES.register("crafting_station",
            () -> BlockEntityType.Builder.m_155273_(DornelixCraftingEntity::new, CRAFTING_STATION_BLOCK.get()).m_58966_(null));

    // 4. Le Menu (L'interface)
    public static final RegistryObject<MenuType<DornelixCraftingMenu>> CRAFTING_STATION_MENU = MENUS.register("crafting_station",
            () -> IForgeMenuType.create(DornelixCraftingMenu::new));

    // ======================================================
    // MACHINE : POUBELLE
    // ======================================================

    // 1. Le Bloc
    public static final RegistryObject<Block> TRASH_CAN_BLOCK = BLOCKS.register("trash_can",
            () -> new TrashCanBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60978_(2.0f)
                    .m_60955_()));

    // 2. L'Item
    public static final RegistryObject<Item> TRASH_CAN_ITEM = ITEMS.register("trash_can",
            () -> new BlockItem(TRASH_CAN_BLOCK.get(), new Item.Properties()));

    // 3. L'Entité
    public static final RegistryObject<BlockEntityType<TrashCanEntity>> TRASH_CAN_ENTITY = BLOCK_ENTITIES.register("trash_can",
            () -> BlockEntityType.Builder.m_155273_(TrashCanEntity::new, TRASH_CAN_BLOCK.get()).m_58966_(null));
}
