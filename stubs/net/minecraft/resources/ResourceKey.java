// Stand-in for the host: an interned (registry, id) key.
package net.minecraft.resources;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
    private static final ConcurrentMap<Id, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();

    private record Id(ResourceLocation registry, ResourceLocation location) {
    }

    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    // create: the key of loc inside the given registry; equal keys are the same object.
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) {
        return intern(registry.location, loc);
    }

    // createRegistryKey: the key of a registry itself (in minecraft:root).
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation loc) {
        return intern(ROOT, loc);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation loc) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(new Id(registry, loc), id -> new ResourceKey<>(id.registry(), id.location()));
    }

    // location
    public ResourceLocation m_135782_() {
        return location;
    }

    // Host helper: the id of the registry this key belongs to.
    public ResourceLocation registry() {
        return registryName;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
