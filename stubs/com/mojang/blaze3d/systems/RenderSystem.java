// Stand-in for the host: global render state (shader and shader colour).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    private static Supplier<ShaderInstance> shader;
    private static float[] shaderColor = {1, 1, 1, 1};
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier; }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[]{r, g, b, a}; }
}
