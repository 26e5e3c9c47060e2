// Stand-in for the host: NBT byte (also used for booleans).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte value) { super(value); }

    public static ByteTag m_128266_(byte value) { return new ByteTag(value); } // valueOf
    public byte m_7060_() { return 1; }
    public String toString() { return value + "b"; }
}
