// Stand-in for the host: the event bus implementation.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private interface Call {
        void accept(Event event) throws Exception;
    }

    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, long order,
                            String name, Call call) {
    }

    private static final Comparator<Listener> ORDER =
            Comparator.comparingInt((Listener l) -> l.priority().ordinal()).thenComparingLong(Listener::order);

    private final Map<Class<?>, List<Listener>> listeners = new LinkedHashMap<>();
    private long nextOrder;

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        addListener(EventPriority.NORMAL, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalArgumentException("Could not resolve the event type of listener " + listener);
        }
        if (!Event.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Listener " + listener + " does not take an Event: " + type.getName());
        }
        Consumer<Event> consumer = (Consumer<Event>) listener;
        add(type, priority, false, listener.toString(), consumer::accept);
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        Object receiver = statics ? null : target;
        for (Method method : owner.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(method.getModifiers()) != statics) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method
                        + " must take exactly one Event parameter");
            }
            method.setAccessible(true);
            add(params[0], sub.priority(), sub.receiveCanceled(), method.toString(), event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Error error) {
                        throw error;
                    }
                    throw (Exception) cause;
                }
            });
        }
    }

    private synchronized void add(Class<?> type, EventPriority priority, boolean receiveCanceled, String name,
                                  Call call) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>())
                .add(new Listener(type, priority, receiveCanceled, nextOrder++, name, call));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<Listener>> entry : listeners.entrySet()) {
                if (entry.getKey().isAssignableFrom(event.getClass())) {
                    matching.addAll(entry.getValue());
                }
            }
        }
        matching.sort(ORDER);
        for (Listener listener : matching) {
            if (event.isCanceled() && !listener.receiveCanceled()) {
                continue;
            }
            try {
                listener.call().accept(event);
            } catch (Error e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Listener " + listener.name() + " failed on "
                        + event.getClass().getName(), e);
            }
        }
        return event.isCanceled();
    }
}
