// Stand-in for the host: vertex buffers by render type (vertices are not kept).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private static final VertexConsumer SINK = new VertexConsumer() {
            public VertexConsumer m_5483_(double x, double y, double z) { return this; }
            public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
            public void m_5752_() {}
        };

        public VertexConsumer m_6299_(RenderType type) { return SINK; }
        public void m_109911_() {}
    }
}
