// Stand-in for the host: NBT compound (named tags, insertion order kept).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import org.jetbrains.annotations.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); } // putString
    @Nullable public Tag m_128365_(String key, Tag value) { return tags.put(key, value); } // put; the previous tag
    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); } // putBoolean
    public void m_128385_(String key, int[] value) { tags.put(key, new IntArrayTag(value)); } // putIntArray
    public void m_128405_(String key, int value) { tags.put(key, IntTag.m_128679_(value)); } // putInt
    public void m_128344_(String key, byte value) { tags.put(key, ByteTag.m_128266_(value)); } // putByte
    // getList: the stored list when of that element type (or empty), else a new unstored one.
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag(); }
    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
    // contains, of a type id (99 = any number)
    public boolean m_128425_(String key, int type) { Tag t = tags.get(key); return t != null && (t.m_7060_() == type || type == 99 && t instanceof NumericTag); }
    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag n ? n.m_7047_() : 0; } // getInt
    public byte m_128445_(String key) { return (byte) m_128451_(key); } // getByte
    public boolean m_128471_(String key) { return m_128445_(key) != 0; } // getBoolean
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; } // getString
    public int[] m_128465_(String key) { return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0]; } // getIntArray
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_())); return copy; }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    public String toString() { return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
