/*
 * Stand-in for Google Play billing's OnIabSetupFinishedListener: the listener of the billing setup.
 */
package com.jalmeno.utils.billing;

public interface OnIabSetupFinishedListener {
	void onIabSetupFinished(IabResult result);
}
