// Stand-in for the host: NBT int array.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] m_128648_() { return data; } // getAsIntArray
    public byte m_7060_() { return 11; }
    public IntArrayTag m_6426_() { return new IntArrayTag(data.clone()); }
    public boolean equals(Object o) { return o instanceof IntArrayTag a && Arrays.equals(a.data, data); }
    public int hashCode() { return Arrays.hashCode(data); }
    /**
     * Separates numbers with comma and space; the game's text uses commas only.
     */
    public String toString() { return "[I;" + Arrays.toString(data).substring(1); }
}
