// Stand-in for the host: common base of the numeric NBT values.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    // getAsInt
    public abstract int m_7047_();

    // getAsLong
    public abstract long m_7046_();

    @Override
    public String m_7916_() {
        return toString();
    }
}
