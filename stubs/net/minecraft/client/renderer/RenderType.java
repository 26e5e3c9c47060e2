// Stand-in for the host: render layers.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid"), CUTOUT = new RenderType("cutout"), LINES = new RenderType("lines");
    /**
     * Only a name, unlike the game's types, which carry format and render state.
     */
    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType m_110451_() { return SOLID; }
    public static RenderType m_110463_() { return CUTOUT; }
    public static RenderType m_110504_() { return LINES; }
    @Override public String toString() { return name; }
}
