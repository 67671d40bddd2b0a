/*
 * Stand-in for Google Play billing's result of an operation: a response code (0 is success) and a message.
 */
package com.jalmeno.utils.billing;

public class IabResult {

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isFailure() {
		return response != IabHelper.RESPONSE_OK;
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
