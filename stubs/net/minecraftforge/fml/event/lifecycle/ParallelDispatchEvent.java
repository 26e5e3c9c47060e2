// Stand-in for the host: a loading-stage event whose work can be deferred to the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final ArrayDeque<Map.Entry<Runnable, CompletableFuture<Void>>> queue = new ArrayDeque<>();

    public ParallelDispatchEvent() {
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        synchronized (queue) {
            queue.add(Map.entry(work, future));
        }
        return future;
    }

    /** Host side: runs the queued work in order on this thread; a failure is rethrown after the rest ran. */
    public void runEnqueuedWork() {
        RuntimeException failure = null;
        while (true) {
            Map.Entry<Runnable, CompletableFuture<Void>> next;
            synchronized (queue) {
                next = queue.poll();
            }
            if (next == null) {
                break;
            }
            try {
                next.getKey().run();
                next.getValue().complete(null);
            } catch (RuntimeException | Error e) {
                next.getValue().completeExceptionally(e);
                if (failure == null) {
                    failure = new RuntimeException("Enqueued work of " + getClass().getSimpleName() + " failed", e);
                } else {
                    failure.addSuppressed(e);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
