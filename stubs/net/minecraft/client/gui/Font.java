// Stand-in for the host: text metrics on a fixed 6 px grid (GuiGraphics draws the text).
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9; // lineHeight
    public int m_92895_(String text) { return text == null ? 0 : strip(text).length() * 6; } // width
    public static String strip(String text) { return text.replaceAll("(?s)§.", ""); } // host side: removes "§x" formatting pairs
}
