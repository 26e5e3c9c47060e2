// Stand-in for the host: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> listener);

    /** A Class subscribes its static @SubscribeEvent methods; any other object its instance ones. */
    void register(Object target);

    /** Runs the listeners; returns true when the event ended cancelled. */
    boolean post(Event event);
}
