/*
 * Keeps a static reference to the running application and, on creation, replaces the default
 * uncaught exception handler with a CrashLogger.
 */
package com.jalmeno.chessps;

import android.app.Application;

public class MainApplication extends Application {

	public static MainApplication instance = null;
	private Thread.UncaughtExceptionHandler uncaughtHandler = new CrashLogger(this);
	Thread.UncaughtExceptionHandler defaultHandler;
	
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Captured first so that CrashLogger can forward to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this.uncaughtHandler);
    }

}
