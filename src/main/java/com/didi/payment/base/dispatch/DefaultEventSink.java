/*
 * Maps each log method to an Android priority, with logEvent and logInfo both using INFO. log
 * prints only at or above the set level, under the tag "PayEvent", as the event, a space and the
 * map's string form.
 */
package com.didi.payment.base.dispatch;

import android.util.Log;

import java.util.Map;

/** Writes each event to the Android log, from the set level up (Log.DEBUG by default). */
public class DefaultEventSink implements EventSink {
	private static final String TAG = "PayEvent";

	private int level = Log.DEBUG;

	@Override
	public void setLogLevel(int level) {
		this.level = level;
	}

	@Override
	public void logEvent(String event, Map<String, Object> info) {
		log(Log.INFO, event, info);
	}

	@Override
	public void logDebug(String event, Map<String, Object> info) {
		log(Log.DEBUG, event, info);
	}

	@Override
	public void logInfo(String event, Map<String, Object> info) {
		log(Log.INFO, event, info);
	}

	@Override
	public void logWarning(String event, Map<String, Object> info) {
		log(Log.WARN, event, info);
	}

	@Override
	public void logError(String event, Map<String, Object> info) {
		log(Log.ERROR, event, info);
	}

	private void log(int priority, String event, Map<String, Object> info) {
		// With the level set to Log.WARN (5), logInfo (4) is dropped and logWarning (5) is
		// printed.
		if (priority >= level) {
			Log.println(priority, TAG, event + " " + info);
		}
	}
}
