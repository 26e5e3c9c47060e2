// Stand-in for the host: common base of the numeric NBT values (immutable).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final int value;

    protected NumericTag(int value) { this.value = value; }

    public int m_7047_() { return value; } // getAsInt
    public NumericTag m_6426_() { return this; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).value == value; }
    public int hashCode() { return value; }
}
