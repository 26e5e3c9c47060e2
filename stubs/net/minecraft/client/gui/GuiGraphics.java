// Stand-in for the host: GUI painter drawing onto a java.awt image of the window.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class GuiGraphics {
    private static final int PLACEHOLDER_ARGB = 0xFFA0A0A0;

    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    private final List<String> texts = new ArrayList<>();
    private int blits;

    // host side
    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage image() {
        return image;
    }

    // every string drawn (formatting codes removed), in order
    public List<String> texts() {
        return Collections.unmodifiableList(texts);
    }

    // how many textures were drawn (as placeholders)
    public int blits() {
        return blits;
    }

    // pose
    public PoseStack m_280168_() {
        return pose;
    }

    // fill
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        paintQuad(x1, y1, x2, y2, new Color(argb, true));
    }

    // fillGradient: argbTop along y1, argbBottom along y2
    public void m_280024_(int x1, int y1, int x2, int y2, int argbTop, int argbBottom) {
        float midX = (x1 + x2) / 2.0F;
        Point2D.Float top = transform(midX, y1);
        Point2D.Float bottom = transform(midX, y2);
        Paint paint;
        if (top.distanceSq(bottom) < 1e-6) {
            paint = new Color(argbTop, true);
        } else {
            paint = new GradientPaint(top, new Color(argbTop, true), bottom, new Color(argbBottom, true));
        }
        paintQuad(x1, y1, x2, y2, paint);
    }

    // renderOutline: 1 px border inside the rectangle
    public void m_280637_(int x, int y, int width, int height, int argb) {
        m_280509_(x, y, x + width, y + 1, argb);
        m_280509_(x, y + height - 1, x + width, y + height, argb);
        m_280509_(x, y + 1, x + 1, y + height - 1, argb);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    // drawString with shadow; returns end x
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    // drawString; returns end x
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return x;
        }
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        Graphics2D g = graphics();
        try {
            g.setTransform(affine());
            if (shadow) {
                int shadowArgb = (argb & 0xFF000000) | ((argb & 0xFCFCFC) >> 2);
                font.draw(g, text, x + 1, y + 1, shadowArgb);
            }
            font.draw(g, text, x, y, argb);
        } finally {
            g.dispose();
        }
        texts.add(Font.strip(text));
        return x + font.m_92895_(text);
    }

    // renderTooltip: one-line dark box beside the mouse
    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        String line = text.getString();
        int width = font.m_92895_(line);
        int x = mouseX + 12;
        int y = mouseY - 12;
        if (x + width + 4 > image.getWidth()) {
            x = Math.max(4, mouseX - 16 - width);
        }
        y = Math.max(4, Math.min(y, image.getHeight() - font.f_92710_ - 4));
        m_280509_(x - 3, y - 3, x + width + 3, y + font.f_92710_ + 3, 0xF0100010);
        m_280637_(x - 3, y - 3, width + 6, font.f_92710_ + 6, 0x505000FF);
        m_280056_(font, line, x, y, 0xFFFFFFFF, true);
    }

    // blit: flat grey placeholder of the texture region's size
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280509_(x, y, x + width, y + height, PLACEHOLDER_ARGB);
        blits++;
    }

    private void paintQuad(int x1, int y1, int x2, int y2, Paint paint) {
        Point2D.Float a = transform(x1, y1);
        Point2D.Float b = transform(x2, y1);
        Point2D.Float c = transform(x2, y2);
        Point2D.Float d = transform(x1, y2);
        Path2D.Float quad = new Path2D.Float();
        quad.moveTo(a.x, a.y);
        quad.lineTo(b.x, b.y);
        quad.lineTo(c.x, c.y);
        quad.lineTo(d.x, d.y);
        quad.closePath();
        Graphics2D g = graphics();
        try {
            g.setPaint(paint);
            g.fill(quad);
        } finally {
            g.dispose();
        }
    }

    private Point2D.Float transform(float x, float y) {
        Vector3f v = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0.0F));
        return new Point2D.Float(v.x, v.y);
    }

    // 2D part of the top pose matrix
    private AffineTransform affine() {
        Matrix4f m = pose.m_85850_().m_252922_();
        return new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31());
    }

    private Graphics2D graphics() {
        Graphics2D g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
        return g;
    }
}
