package app.toggle;

/**
 * A named feature toggle with an enabled state.
 */
public interface Toggle {
	/**
	 * Reports whether the named toggle is on.
	 */
	boolean isEnabled();
	String getName();
}
