/*
 * Installed as the process-wide uncaught exception handler by MainApplication. In debug mode it
 * writes the exception, the thread id and name, and both messages to the log. In every mode it
 * then hands the exception to the handler that was installed before it.
 */
package com.jalmeno.chessps;

import android.util.Log;

//Exception handler that logs uncaught exceptions in debug mode and passes them on to the default handler
final class CrashLogger implements Thread.UncaughtExceptionHandler {
	
	final MainApplication application;

	CrashLogger(final MainApplication application) {
		this.application = application;
	}

	@Override
	public final void uncaughtException(final Thread thread, final Throwable ex) {
		if (AppConfig.debugMode) {

			Log.e("BWS", "Uncaught exception is: ", ex);

			Log.e("BWS", "------------------------");

			Log.e("BWS", "thread.getId() " + thread.getId() + " ; thread.getName() " + thread.getName());
			
			Log.e("BWS", "------------------------");
			
			Log.e("BWS", "Uncaught exception is. ex.printStackTrace() ");
			
			// printStackTrace writes to standard error rather than under the BWS log tag.
			ex.printStackTrace();
			
			Log.e("BWS", "------------------------");
			
			Log.e("BWS", "ex.getMessage() " + ex.getMessage() + " ; ex.getLocalizedMessage() " + ex.getLocalizedMessage());

		}

    	application.defaultHandler.uncaughtException(thread, ex);

	}
	
}
