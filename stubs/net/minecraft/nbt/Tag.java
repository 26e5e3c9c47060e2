// Stand-in for the host: an NBT value.
package net.minecraft.nbt;

public interface Tag {
    // getId
    byte m_7060_();

    // copy (deep)
    Tag m_6426_();

    // getAsString
    String m_7916_();
}
