/*
 * Reruns loadInterstitial with the failing listener's activity and no callback, for the quick
 * retry.
 */
package app.ads;

public class InterstitialRetry implements Runnable {
    public final InterstitialListener listener;

    public InterstitialRetry(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adManager.loadInterstitial(listener.activity, null);
    }
}
