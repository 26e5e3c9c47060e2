// Stand-in for the host: access to the registries (nothing here needs more).
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
