/*
 * Stand-in for Google Play's in-app billing helper, which can't be had here.
 * It answers as for a user who has paid nothing: setup succeeds, subscriptions are supported,
 * the inventory holds no subscription and a purchase flow fails.
 * Only a test's own call to grantSubscription gives the user a subscription; no main code makes it.
 */
package com.jalmeno.utils.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	static final int RESPONSE_OK = 0;
	static final int RESPONSE_ERROR = 6;

	private static Purchase grantedSubscription = null;

	public IabHelper(Context context, String base64PublicKey) {
	}

	// For tests only: the subscription that the user owns and buys from now on, or none for null
	public static void grantSubscription(Purchase purchase) {
		grantedSubscription = purchase;
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		// Answers at once on the calling thread, while Google's helper calls back only after it
		// binds to the billing service.
		listener.onIabSetupFinished(new IabResult(RESPONSE_OK, "Setup successful."));
	}

	public boolean subscriptionsSupported() {
		return true;
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK, "Inventory refresh successful."), new Inventory(grantedSubscription));
	}

	public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String developerPayload) {
		if (grantedSubscription != null && grantedSubscription.getSku().equals(sku)) {
			listener.onIabPurchaseFinished(new IabResult(RESPONSE_OK, "Success"), grantedSubscription);
		} else {
			listener.onIabPurchaseFinished(new IabResult(RESPONSE_ERROR, "Billing is not available"), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Always false, unlike Google's helper, which returns true for the request code of its own
		// purchase flow.
		return false;
	}
}
