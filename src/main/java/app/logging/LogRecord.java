package app.logging;

/**
 * <h2>Log Record</h2>
 * <p>Holds information pertaining to a single log call made via the Logger class.</p>
 */
public final class LogRecord {
	public final    int     level;
	public final    String  tag;
	public final    String  className;
	public final    String  methodName;
	public final    String  message;
	
	/**
	 * All fields are final, so a record cannot change after it is built and can be kept in the
	 * recent-records buffer as is.
	 */
	public LogRecord(final int level, final String tag, final String className, final String methodName, final String message) {
		this.level = level;
		this.tag = tag;
		this.className = className;
		this.methodName = methodName;
		this.message = message;
	}
	
    @Override
    public String toString() {
		// Short level letter first; for example, an info record prints as "I/KVA/Foo: bar: hello".
		return Logger.levelName(level, false)
                   + "/" + tag + "/" + className + ": " + methodName + ": " + message;
    }
}
