// Stand-in for the host: GUI painter drawing onto a java.awt image of the window.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public class GuiGraphics {
    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    private final List<String> texts = new ArrayList<>();
    private int blits;

    public GuiGraphics(BufferedImage image) { this.image = image; }

    // host side: the image, the strings drawn (plain), how many textures were drawn
    public BufferedImage image() { return image; }
    public List<String> texts() { return List.copyOf(texts); }
    public int blits() { return blits; }

    public PoseStack m_280168_() { return pose; } // pose
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { fill(x1, y1, x2, y2, new Color(argb, true)); } // fill
    public void m_280024_(int x1, int y1, int x2, int y2, int argbTop, int argbBottom) { fill(x1, y1, x2, y2, new GradientPaint(0, y1, new Color(argbTop, true), 0, y2, new Color(argbBottom, true))); } // fillGradient

    // renderOutline: 1 px border inside the rectangle
    public void m_280637_(int x, int y, int width, int height, int argb) {
        m_280509_(x, y, x + width, y + 1, argb);
        m_280509_(x, y + height - 1, x + width, y + height, argb);
        m_280509_(x, y + 1, x + 1, y + height - 1, argb);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); } // drawString with shadow

    // drawString: 6 px per character, shadow 1 px down-right; returns the end x
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return x;
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        String plain = Font.strip(text);
        Graphics2D g = graphics();
        g.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 9));
        for (int s = shadow ? 1 : 0; s >= 0; s--) {
            g.setColor(new Color(s == 1 ? argb & 0xFF000000 | (argb & 0xFCFCFC) >> 2 : argb, true));
            for (int i = 0; i < plain.length(); i++) g.drawString(plain.substring(i, i + 1), x + s + i * 6, y + s + 8);
        }
        g.dispose();
        texts.add(plain);
        return x + font.m_92895_(text);
    }

    // renderTooltip: one-line dark box beside the mouse
    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        String line = text.getString();
        int w = font.m_92895_(line), h = font.f_92710_, x = Math.min(mouseX + 12, image.getWidth() - w - 4), y = Math.max(4, mouseY - 12);
        m_280509_(x - 3, y - 3, x + w + 3, y + h + 3, 0xF0100010);
        m_280637_(x - 3, y - 3, w + 6, h + 6, 0x505000FF);
        m_280056_(font, line, x, y, -1, true);
    }

    // blit: flat grey placeholder of the texture region's size
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { m_280509_(x, y, x + width, y + height, 0xFFA0A0A0); blits++; }

    private void fill(int x1, int y1, int x2, int y2, Paint paint) {
        Graphics2D g = graphics();
        g.setPaint(paint);
        g.fill(new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
        g.dispose();
    }

    // a painter using the 2D part of the top pose
    private Graphics2D graphics() {
        Graphics2D g = image.createGraphics();
        Matrix4f m = pose.m_85850_().m_252922_();
        g.transform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        return g;
    }
}
