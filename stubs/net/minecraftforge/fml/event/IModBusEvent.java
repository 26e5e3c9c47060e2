// Stand-in for the host: marker for events fired on a mod's own bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {}
