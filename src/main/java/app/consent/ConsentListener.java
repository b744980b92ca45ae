/*
 * Callbacks that ListenerNotifier calls when consent is granted or declined.
 */
package app.consent;

public interface ConsentListener {
    void onGranted();

    void onDeclined();
}
