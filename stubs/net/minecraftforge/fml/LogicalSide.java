// Stand-in for the host: logical side (client or server thread).
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
