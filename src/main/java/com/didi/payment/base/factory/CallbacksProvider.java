/*
 * Lets an object hand out its PayCallbacks set of hooks.
 */
package com.didi.payment.base.factory;

public interface CallbacksProvider {
	public PayCallbacks getCallbacks();
}
