package com.didi.payment.base.dispatch;

import java.util.Map;

/**
 * Every log method takes an event name plus a map of extra attributes.
 */
public interface EventSink {
	
	
	public void setLogLevel(int level);
	/**
	 * @param event The specified event.
	 * @param info The extra event info.
	 */
	public void logEvent(final String event, final Map<String, Object> info);
	
	public void logDebug(final String event, final Map<String, Object> info);

	
	public void logInfo(final String event, final Map<String, Object> info);

	
	public void logWarning(final String event, final Map<String, Object> info);

	
	public void logError(final String event, final Map<String, Object> info);
}
