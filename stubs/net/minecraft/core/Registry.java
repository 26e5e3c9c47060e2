// Stand-in for the host: registry marker type (only used as a type argument).
package net.minecraft.core;

public interface Registry<T> {
}
