// Stand-in for the host: text renderer drawing with java.awt on a fixed 6 px grid.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class Font {
    private static final int ADVANCE = 6; // px per character
    private static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);

    // lineHeight
    public final int f_92710_ = 9;

    public Font() {
    }

    // width of the text as drawn (formatting codes removed)
    public int m_92895_(String text) {
        return text == null ? 0 : strip(text).length() * ADVANCE;
    }

    // host side: removes the "§x" formatting pairs
    public static String strip(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // host side: draws the stripped text with its top-left at (x, y) (baseline y + 8) in the graphics' current transform
    public void draw(Graphics2D g, String text, float x, float y, int argb) {
        String plain = strip(text);
        g.setFont(AWT_FONT);
        g.setColor(new Color(argb, true));
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (int i = 0; i < plain.length(); i++) {
            g.drawString(String.valueOf(plain.charAt(i)), x + i * ADVANCE, y + 8);
        }
    }
}
