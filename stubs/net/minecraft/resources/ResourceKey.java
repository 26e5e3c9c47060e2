// Stand-in for the host: an interned (registry, id) key.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registry, location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    // create: the key of loc inside the given registry; equal keys are the same object.
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) { return intern(registry.location, loc); }
    // createRegistryKey: the key of a registry itself (in minecraft:root).
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation loc) { return intern(new ResourceLocation("minecraft", "root"), loc); }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation loc) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registry + " / " + loc, k -> new ResourceKey<>(registry, loc));
    }

    public ResourceLocation m_135782_() { return location; } // location
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
