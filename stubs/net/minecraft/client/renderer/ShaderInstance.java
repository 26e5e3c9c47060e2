// Stand-in for the host: a shader program (no GPU behind it).
package net.minecraft.client.renderer;

public class ShaderInstance {}
