// Stand-in for the host: sink of vertices for a render buffer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    // vertex
    VertexConsumer m_5483_(double x, double y, double z);

    // color
    VertexConsumer m_6122_(int r, int g, int b, int a);

    // endVertex
    void m_5752_();
}
