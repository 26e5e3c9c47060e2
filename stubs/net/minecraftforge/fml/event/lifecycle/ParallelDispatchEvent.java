// Stand-in for the host: a loading-stage event whose work is deferred to the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayDeque;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(() -> { work.run(); done.complete(null); });
        return done;
    }

    // host side: runs the queued work in order
    public void runEnqueuedWork() { for (Runnable r; (r = queue.poll()) != null; ) r.run(); }
}
