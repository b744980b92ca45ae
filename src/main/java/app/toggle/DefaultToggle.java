/*
 * Immutable toggle that reports the name and enabled state fixed at construction; nothing changes
 * them afterwards.
 */
package app.toggle;

/**
 * Default toggle implementation.
 */
public final class DefaultToggle implements Toggle {
	public final   String  name;
	public final   boolean enabled;
	
	public DefaultToggle(final String name, final String testId, final boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}
	
	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	@Override
	public String getName() {
		return name;
	}
}
