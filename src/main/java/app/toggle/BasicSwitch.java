/*
 * Immutable switch whose name and enabled state are set once in the constructor and returned
 * unchanged by the interface methods.
 */
package app.toggle;

/**
 * Basic switch implementation.
 */
public final class BasicSwitch implements Switch {
	public final   String  name;
	
	public final   boolean enabled;
	
	public BasicSwitch(final String name,
	                   final String testId,
	                   final boolean enabled)
	{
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
