package app.consent;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;

public class ListenerNotifier implements Runnable {
    public final boolean success;
    @NotNull
    public final List listeners;
    public final boolean failure;

    /**
     * The store argument is not kept.
     */
    public ListenerNotifier(ConsentStore store, boolean success, List listeners, boolean failure) {
        this.success = success;
        this.listeners = listeners;
        this.failure = failure;
    }

    public void run() {
        // If both flags are set, every listener gets the granted call first, then the declined
        // call.
        if (this.success) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((ConsentListener) iterator.next()).onGranted();
            }
        }

        if (this.failure) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((ConsentListener) iterator.next()).onDeclined();
            }
        }
    }
}
