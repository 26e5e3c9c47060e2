// Stand-in for the host: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event> void addListener(EventPriority priority, Consumer<T> listener);
    void register(Object target); // a Class: its static @SubscribeEvent methods, else instance ones
    boolean post(Event event); // true when cancelled
}
