// Stand-in for the host: a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor GRASS = new MapColor(0x7FB238);
    public static final MapColor DIRT = new MapColor(0x976D4D);
    public static final MapColor PLANT = new MapColor(0x007C00);
    public static final MapColor SAND = new MapColor(0xF7E9A3);
    public static final MapColor f_283947_ = new MapColor(0x707070);
    public static final MapColor f_283825_ = new MapColor(0x8F7748);
    public static final MapColor f_283906_ = new MapColor(0xA7A7A7);
    public static final MapColor f_283889_ = new MapColor(0x7F3FB2);
    public static final MapColor NETHER = new MapColor(0x167E86);

    public final int f_283871_;

    /**
     * Public here, with no id; Minecraft's constructor is private and takes an id.
     */
    public MapColor(int col) { this.f_283871_ = col; }
}
