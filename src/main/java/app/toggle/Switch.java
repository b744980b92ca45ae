package app.toggle;

/**
 * A basic on-off boolean flag switch.
 */
public interface Switch {
	/**
	 * Reports whether the switch is on.
	 */
	public boolean isEnabled();
	
	public String getName();
}
