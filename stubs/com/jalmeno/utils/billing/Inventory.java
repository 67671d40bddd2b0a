/*
 * Stand-in for Google Play billing's inventory: the purchases that the user owns.
 */
package com.jalmeno.utils.billing;

public class Inventory {

	private final Purchase owned;

	Inventory(Purchase owned) {
		this.owned = owned;
	}

	// The owned purchase of the given product, or null
	public Purchase getPurchase(String sku) {
		return owned != null && owned.getSku().equals(sku) ? owned : null;
	}
}
