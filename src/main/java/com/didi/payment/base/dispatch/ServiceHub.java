/*
 * Shares one DefaultEventSink through a static accessor; the class itself refuses instantiation.
 */
package com.didi.payment.base.dispatch;

public class ServiceHub {
	private ServiceHub() {
		throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
	}

	public static EventSink getEventSink() {
		return Holder.instance;
	}

	/**
	 * The sink is created on the first getEventSink call.
	 */
	private static class Holder {
		public static DefaultEventSink instance = new DefaultEventSink();
	}
}
