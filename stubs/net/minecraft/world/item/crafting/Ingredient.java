// Stand-in for the host: what a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(List.of(items)); }

    public boolean test(ItemStack stack) {
        // Empty ingredients match nothing here; the game's match empty stacks.
        for (ItemLike i : items) if (!stack.m_41619_() && stack.m_41720_() == i.m_5456_()) return true;
        return false;
    }
}
