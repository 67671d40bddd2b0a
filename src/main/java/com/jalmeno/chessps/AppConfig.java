/*
 * Holds the app's fixed settings as static constants and methods: debug switches, a log tag, a
 * version string, the network timeouts, the server address and two keys. Nothing here changes at
 * run time.
 */
package com.jalmeno.chessps;

// Plain settings of the app
public final class AppConfig {

	/**
	 * Both debug flags are compile-time constants set to true, so any check on either of them
	 * always passes.
	 */
	public static final boolean debugMode = true;
	public static final boolean debugEnabled = true;
	public static final String logTag = "BWS";
	public static final String appVersion = "1.0";

	// In milliseconds; the socket one waits longer than the server searches
	public static final int connectionTimeout = 5000;
	public static final int socketTimeout = 30000;

	public static String getServerUrl() {
		return "http://localhost:8080/";
	}

	// The key that the app and the solving server share
	public static String getEncryptionKey() {
		return "chessps-problem-key";
	}

	// The billing key is not part of this source
	public static String getBase64PublicKey() {
		return "";
	}

}
