/*
 * Carries one request's error message, solution or exception back to the UI thread.
 */
package com.jalmeno.chessps;

final class TaskResult {
	String errorMessage;
	String solution;
	Exception exception;
}
