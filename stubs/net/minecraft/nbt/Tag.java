// Stand-in for the host: an NBT value.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_(); // getId
    Tag m_6426_(); // copy (deep)
    default String m_7916_() { return toString(); } // getAsString
}
