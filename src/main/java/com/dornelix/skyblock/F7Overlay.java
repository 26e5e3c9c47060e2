package com.dornelix.skyblock;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Mob-spawn overlay toggled by F7: a thin red box on the floor of every air block with block light
 * 0 that stands on a non-air block, within RADIUS blocks of the camera.
 */
public class F7Overlay {
    public static boolean enabled = false;
    private static final int RADIUS = 8;

    public static void renderWorldLast(PoseStack poseStack) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        VertexConsumer lines = buffers.m_6299_(RenderType.m_110504_());
        BlockPos center = new BlockPos((int) Math.floor(cam.f_82479_), (int) Math.floor(cam.f_82480_), (int) Math.floor(cam.f_82481_));

        // Les boîtes sont dessinées relativement à la caméra
        poseStack.m_85836_();
        poseStack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-RADIUS, -RADIUS, -RADIUS), center.m_7918_(RADIUS, RADIUS, RADIUS))) {
            if (mc.f_91073_.m_8055_(pos).m_60795_() && !mc.f_91073_.m_8055_(pos.m_7495_()).m_60795_() && mc.f_91073_.m_45517_(LightLayer.BLOCK, pos) == 0) {
                int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
                LevelRenderer.m_109646_(poseStack, lines, new AABB(x, y, z, x + 1, y + 0.02, z + 1), 1.0F, 0.0F, 0.0F, 1.0F);
            }
        }
        poseStack.m_85849_();
        buffers.m_109911_();
    }
}
