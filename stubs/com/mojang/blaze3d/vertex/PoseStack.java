// Stand-in for the host: stack of transform matrices used while drawing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    // pushPose: a copy of the top entry becomes the new top
    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(poses.getLast().pose)));
    }

    // popPose
    public void m_85849_() {
        if (poses.size() <= 1) {
            throw new IllegalStateException("PoseStack: pop without matching push");
        }
        poses.removeLast();
    }

    // translate
    public void m_252880_(float x, float y, float z) {
        poses.getLast().pose.translate(x, y, z);
    }

    // translate (double overload)
    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    // scale
    public void m_85841_(float x, float y, float z) {
        poses.getLast().pose.scale(x, y, z);
    }

    // mulPose: rotate
    public void m_252781_(Quaternionf rotation) {
        poses.getLast().pose.rotate(rotation);
    }

    // last
    public Pose m_85850_() {
        return poses.getLast();
    }

    // clear: true when only the base entry is left
    public boolean m_85851_() {
        return poses.size() == 1;
    }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        // pose matrix
        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
