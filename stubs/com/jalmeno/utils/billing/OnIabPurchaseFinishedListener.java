/*
 * Stand-in for Google Play billing's OnIabPurchaseFinishedListener: the listener of a purchase flow.
 */
package com.jalmeno.utils.billing;

public interface OnIabPurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
