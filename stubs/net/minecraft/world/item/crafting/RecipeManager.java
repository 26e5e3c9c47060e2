// Stand-in for the host: the server's recipes, added as data would add them.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

/**
 * Recipes are added by direct calls here, whereas Minecraft loads its recipes from data packs.
 */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void add(Recipe<?> recipe) { recipes.add(recipe); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> r : recipes) if (r.getType() == type && ((T) r).matches(container, level)) return Optional.of((T) r);
        return Optional.empty();
    }
}
