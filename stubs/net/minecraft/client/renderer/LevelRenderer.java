// Stand-in for the host: keeps each line box drawn this frame, moved by the pose, for a test to read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;
import org.joml.Vector3f;

public class LevelRenderer {
    public static final List<AABB> LINE_BOXES = new ArrayList<>();

    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        var m = pose.m_85850_().m_252922_();
        Vector3f min = m.transformPosition(new Vector3f((float) box.minX, (float) box.minY, (float) box.minZ));
        Vector3f max = m.transformPosition(new Vector3f((float) box.maxX, (float) box.maxY, (float) box.maxZ));
        LINE_BOXES.add(new AABB(min.x, min.y, min.z, max.x, max.y, max.z));
    }
}
