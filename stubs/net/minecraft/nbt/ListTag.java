// Stand-in for the host: NBT list (a list of tags).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public int m_7264_() { return isEmpty() ? 0 : get(0).m_7060_(); } // getElementType; 0 while empty
    // getCompound: the element when it is a compound, else a new empty one.
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String m_128778_(int i) { return i >= 0 && i < size() ? get(i).m_7916_() : ""; } // getString
    public byte m_7060_() { return 9; }
    public ListTag m_6426_() { ListTag copy = new ListTag(); forEach(t -> copy.add(t.m_6426_())); return copy; }
}
