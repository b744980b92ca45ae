/*
 * Runnable that reports a consent result. When run, it calls onGranted on every listener if
 * success is set, and then onDeclined on every listener if failure is set.
 */
package app.consent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ListenerNotifier implements Runnable {
    public final boolean success;
    @NotNull
    public final List<ConsentListener> listeners;
    public final boolean failure;

    public ListenerNotifier(ConsentStore store, boolean success, List<ConsentListener> listeners, boolean failure) {
        this.success = success;
        this.listeners = listeners;
        this.failure = failure;
    }

    public void run() {
        if (this.success) {
            for (ConsentListener listener : this.listeners) {
                listener.onGranted();
            }
        }

        // The two flags are checked separately. If both are true, both passes fire in that order;
        // if both are false, nothing fires.
        if (this.failure) {
            for (ConsentListener listener : this.listeners) {
                listener.onDeclined();
            }
        }
    }
}
