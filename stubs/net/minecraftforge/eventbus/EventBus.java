// Stand-in for the host: the event bus implementation.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) { addListener(EventPriority.NORMAL, listener); }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), priority, false, (Consumer<Event>) listener));
    }

    /**
     * Registering the same target twice adds its listeners twice here; Forge ignores a repeat
     * registration.
     */
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // No parameter check here; Forge throws IllegalArgumentException unless a subscriber
            // takes exactly one Event argument.
            if (sub != null && Modifier.isStatic(m.getModifiers()) == statics)
                add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, statics ? null : target, e)));
        }
    }

    // Kept in priority order, then registration order (the sort is stable), so post only filters.
    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try { m.setAccessible(true); m.invoke(receiver, event); }
        catch (InvocationTargetException e) { throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause()); }
        catch (IllegalAccessException e) { throw new RuntimeException(e); }
    }

    public boolean post(Event event) {
        for (Listener l : listeners.stream().filter(l -> l.type().isInstance(event)).toList())
            if (!event.isCanceled() || l.receiveCanceled()) l.call().accept(event);
        return event.isCanceled();
    }
}
