/*
 * Hooks for a flow's lifecycle steps and its success, failure or cancel outcome.
 */
package com.didi.payment.base.factory;

public interface PayCallbacks {
	public void onStart();

	public void onResume();
	
	public void onPause();

	public void onStop();

	public void onFinish();

	public void onFail();

	public void onSuccess();

	public void onCancel();
}
