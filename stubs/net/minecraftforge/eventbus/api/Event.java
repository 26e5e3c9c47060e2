// Stand-in for the host: base class of all bus events.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); } // @Cancelable is @Inherited
    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Event not cancelable: " + getClass().getName());
        canceled = cancel;
    }
}
