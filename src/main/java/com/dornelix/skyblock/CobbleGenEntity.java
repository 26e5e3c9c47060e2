/*
 * Holds the state of one generator: a one-slot inventory, a tick counter and a machine level that
 * CobbleGenBlock raises. On the server, tick counts to 40 and then rolls a number from 0 to 99. It
 * checks that number against level-specific thresholds to pick one item, and inserts it only if at
 * least part of it fits. Level 3 draws from a static list built once from the item registry and
 * shared by all instances. The level and slot go to and from NBT, and the slot is exposed through
 * the Forge item handler capability.
 */
package com.dornelix.skyblock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CobbleGenEntity extends BlockEntity {
    /**
     * A single slot, index 0; every insert, drop and save uses that index.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1);
    /**
     * Wraps this same inventory, so capability users see the slot that tick fills. It is
     * invalidated in invalidateCaps.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);
    /**
     * Ticks since the last production. It is not written to NBT, so a reload restarts the 40-tick
     * wait.
     */
    private int timer = 0;
    /**
     * Picks the table in tick: 3 and 2 have their own tables, and every other value falls to the
     * level 1 table.
     */
    private int machineLevel = 1;

    /**
     * One generator shared by all instances and by the level 3 list pick.
     */
    private static final Random RANDOM = new Random();
    
    // Cache en mémoire de la liste des minerais
    private static List<Item> cachedOreList = null;

    public CobbleGenEntity(BlockPos pos, BlockState blockState) {
        super(SkyblockMachines.COBBLE_GEN_ENTITY.get(), pos, blockState);
    }

    /**
     * Returns at once after the first call, so the registry is scanned only once. Items in the
     * forge ores, ingots or gems tags, plus Items.f_42415_ and Items.f_42616_, are added in
     * registry order. The tests are ORed per item, so an item matching several of them is still
     * added once.
     */
    private static void initOreList() {
        if (cachedOreList != null) return; 
        cachedOreList = new ArrayList<>();
        
        TagKey<Item> ores = ItemTags.create(new ResourceLocation("forge", "ores"));
        TagKey<Item> ingots = ItemTags.create(new ResourceLocation("forge", "ingots"));
        TagKey<Item> gems = ItemTags.create(new ResourceLocation("forge", "gems"));

        for (Item item : ForgeRegistries.ITEMS) {
            ItemStack stack = new ItemStack(item);
            // On ajoute minerais, lingots, gemmes, ainsi que deux objets précis
            if (stack.m_204117_(ores) || stack.m_204117_(ingots) || 
                stack.m_204117_(gems) || item == Items.f_42415_ || item == Items.f_42616_) {
                cachedOreList.add(item);
            }
        }
        // Fallback so the level 3 pick always has entries when nothing matched.
        if (cachedOreList.isEmpty()) {
            cachedOreList.add(Items.f_42416_); 
            cachedOreList.add(Items.f_42417_);
            cachedOreList.add(Items.f_42415_);
        }
    }

    /**
     * Stores any value as given and marks the entity changed so the level is saved.
     */
    public void setMachineLevel(int level) {
        this.machineLevel = level;
        this.m_6596_();
    }

    public int getMachineLevel() { return machineLevel; }

    /**
     * Drops the slot's content at the block, when the machine is broken.
     */
    public void drops() {
        // Drops the slot's stack at the block position's integer x, y and z.
        Containers.m_18992_(this.f_58857_, this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(), inventory.getStackInSlot(0));
    }

    /**
     * Level 1 odds: chance 0-4 gives Items.f_42415_ (5%), 5-19 gives f_42413_ (15%), 20-39 gives
     * f_42416_ (20%), else f_42594_ (60%). Level 2: 0-4 gives f_42419_ (5%), 5-19 gives f_42417_
     * (15%), 20-44 gives f_42416_ (25%), else f_42594_ (55%).
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CobbleGenEntity entity) {
        if (level.f_46443_) return;

        entity.timer++;
        // 2 secondes pour TOUS les niveaux
        if (entity.timer >= 40) {
            entity.timer = 0;
            ItemStack itemProduit;
            // One roll per cycle, from 0 to 99, shared by all three tables.
            int chance = RANDOM.nextInt(100);

            if (entity.machineLevel == 3) {
                // NIVEAU 3 : Le multivers
                initOreList();
                // Each list entry is equally likely. With the three fallback entries, each gets
                // 35/3, about 11.7%, and the other 65% of cycles give Items.f_42416_.
                if (chance < 35 && !cachedOreList.isEmpty()) {
                    itemProduit = new ItemStack(cachedOreList.get(RANDOM.nextInt(cachedOreList.size())));
                } else {
                    itemProduit = new ItemStack(Items.f_42416_);
                }
            } else if (entity.machineLevel == 2) {
                // NIVEAU 2 : Récolte
                if (chance < 5) itemProduit = new ItemStack(Items.f_42419_); // 5%
                else if (chance < 20) itemProduit = new ItemStack(Items.f_42417_);
                else if (chance < 45) itemProduit = new ItemStack(Items.f_42416_);
                else itemProduit = new ItemStack(Items.f_42594_);
            } else {
                // NIVEAU 1 : Survie
                if (chance < 5) itemProduit = new ItemStack(Items.f_42415_); // 5%
                else if (chance < 20) itemProduit = new ItemStack(Items.f_42413_);
                else if (chance < 40) itemProduit = new ItemStack(Items.f_42416_);
                else itemProduit = new ItemStack(Items.f_42594_);
            }

            // Insertion simulée d'abord, puis réelle si l'objet rentre
            ItemStack result = entity.inventory.insertItem(0, itemProduit, true);
            // insertItem returns what would not fit, so a smaller count means some of it fits. A
            // full slot, or one holding a different item, returns the whole stack, and that
            // cycle's item is discarded.
            if (result.m_41613_() < itemProduit.m_41613_()) {
                entity.inventory.insertItem(0, itemProduit, false);
                entity.m_6596_(); // Sauvegarde les changements d'inventaire !
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads the keys written in m_183515_. The slot is replaced only when an Inventory entry
        // exists; otherwise it keeps its current contents.
        machineLevel = tag.m_128451_("MachineLevel");
        if (tag.m_128441_("Inventory")) inventory.deserializeNBT(tag.m_128469_("Inventory"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Key names must match the ones read in m_142466_.
        tag.m_128405_("MachineLevel", machineLevel);
        tag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @NotNull @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored, so the one slot is offered to every face.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return handler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Lets holders of the LazyOptional learn that the slot is gone once the capabilities are
        // torn down.
        handler.invalidate();
    }
}
