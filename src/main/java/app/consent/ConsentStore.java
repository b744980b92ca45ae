package app.consent;

/**
 * Where consent is kept; ListenerNotifier takes it without keeping it.
 */
public interface ConsentStore {
}
