// Stand-in for the host: a tag's identity, and the values data binds to it.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<Object>> BOUND = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    // Host side: binds values to this tag, as a data pack's tag file would.
    @SafeVarargs
    public final TagKey<T> bind(T... values) {
        Set<Object> set = BOUND.computeIfAbsent(this, k -> new HashSet<>());
        for (T v : values) set.add(v);
        return this;
    }

    public boolean contains(Object value) { return BOUND.getOrDefault(this, Set.of()).contains(value); }
}
