// Stand-in for the host: stack of transform matrices used while drawing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final ArrayDeque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

    public void m_85836_() { poses.push(new Pose(new Matrix4f(m_85850_().m_252922_()))); } // pushPose
    public void m_85849_() { poses.pop(); } // popPose
    public void m_252880_(float x, float y, float z) { m_85850_().m_252922_().translate(x, y, z); } // translate
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate (double)
    public void m_85841_(float x, float y, float z) { m_85850_().m_252922_().scale(x, y, z); } // scale
    public void m_252781_(Quaternionf rotation) { m_85850_().m_252922_().rotate(rotation); } // mulPose
    public Pose m_85850_() { return poses.peek(); } // last

    public record Pose(Matrix4f m_252922_) {} // m_252922_: the matrix
}
