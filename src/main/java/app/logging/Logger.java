/*
 * Formats a message of any type and drops it when its level is below the minimum, unless forced
 * logging is on. It keeps the latest info-or-higher records in a five-slot buffer and writes the
 * text to the Android log one line at a time. The forced-logging flag is read from a system log
 * property on the first call and cached in two volatile fields.
 */
package app.logging;

import android.util.Log;

import app.collection.RingBuffer;
import app.json.wrapper.JsonArrayLike;
import app.json.wrapper.JsonObjectLike;
import app.core.util.json.value.helper.JsonValues;

/**
 * A simple logging framework.
 */
public final class Logger {
	public final   RingBuffer<LogRecord>    recentRecords;
	
	public volatile    int         minLevel = Log.INFO;
	
	public volatile    boolean     forceLoggingChecked = false;
	public volatile    boolean     forceLogging = false;
	
	public Logger() {
		this.recentRecords = new RingBuffer<>(5);
	}
	
	public void log(final int level, final String className, final String methodName, final Object message) {
		// Read once so that the level check below uses one value, even if another thread changes
		// the minimum during the call.
		final int _minLevel = this.minLevel;
		
		if (!forceLoggingChecked) {
			forceLogging = Log.isLoggable("kochava.forcelogging", Log.VERBOSE);
			forceLoggingChecked = true;
		}
		
		// Level 7 means "None" and is never logged unless logging is forced
		if (!forceLogging) {
			// Example: with the default minimum of info (4), a debug call (3) returns here and
			// nothing is recorded or printed.
			if (level == 7 || _minLevel > level) {
				return;
			}
		}
		
		String loggableMessage = "";
		
		try {
			if (message instanceof String) {
				// A string that parses as a JSON object or array is pretty-printed; any other
				// string is logged as is.
				final JsonObjectLike obj = JsonValues.asJsonObject(message, false);
				
				if (obj != null) {
					loggableMessage = obj.toPrettyString();
				} else {
					final JsonArrayLike arr = JsonValues.asJsonArray(message, false);
					loggableMessage = (arr != null) ? arr.toPrettyString() : (String)message;
				}
			}
			else if (message instanceof JsonObjectLike) {
				loggableMessage = ((JsonObjectLike)message).toPrettyString();
			}
			else if (message instanceof JsonArrayLike) {
				loggableMessage = ((JsonArrayLike)message).toPrettyString();
			}
			else if (message instanceof Throwable) {
				loggableMessage = Log.getStackTraceString(((Throwable)message));
			}
			else if (message == null) {
				loggableMessage = "null";
			}
			else {
				loggableMessage = message.toString();
			}
		} catch (Throwable ignored) {
			// A message that fails to format is logged as empty
		}
		
		final LogRecord record = new LogRecord(level, "KVA", className, methodName, loggableMessage);
		
		// Keep the five most recent records at info level or above
		if (level >= Log.INFO) {
			synchronized (recentRecords) {
				// Dropping the oldest record first keeps the buffer at five entries, and the lock
				// covers both steps so concurrent calls cannot overfill it.
				if (recentRecords.queue.size() == 5) {
					recentRecords.queue.poll();
				}
				recentRecords.queue.offer(record);
			}
		}
		
		final String logTag = record.tag + "/" + record.className;
		final String logText = record.methodName + ": " + record.message;
		// Each line becomes its own log entry under the same tag, so multi-line stack traces and
		// pretty JSON stay readable.
		final String[] lines = logText.split("\n");
		
		for (final String line : lines) {
			Log.println(record.level, logTag, line);
		}
	}
	
	public static String levelName(final int level, final boolean fullCopy) {
		switch (level) {
			case Log.VERBOSE: {
				return fullCopy ? "Trace" : "T";
			}
			case Log.DEBUG: {
				return fullCopy ? "Debug" : "D";
			}
			case Log.INFO: {
				return fullCopy ? "Info" : "I";
			}
			case Log.WARN: {
				return fullCopy ? "Warn" : "W";
			}
			case Log.ERROR: {
				return fullCopy ? "Error" : "E";
			}
			case 7: {
				return fullCopy ? "None" : "N";
			}
		}
		
		// Any unrecognised level falls back to the info name.
		return fullCopy ? "Info" : "I";
	}
}
