/*
 * Stand-in for Google Play billing's QueryInventoryFinishedListener: the listener of an inventory query.
 */
package com.jalmeno.utils.billing;

public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
