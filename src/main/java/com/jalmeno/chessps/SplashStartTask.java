/*
 * A background task whose work step only writes a debug log entry. When it completes,
 * onPostExecute runs on the main thread and starts billing initialisation for the splash screen.
 */
package com.jalmeno.chessps;

import android.os.AsyncTask;

import com.jalmeno.utils.DebugLog;

// Runs while the splash screen shows, then starts the subscription check
final class SplashStartTask extends AsyncTask<Void, Void, Void> {

    final Splashscreen splashScreen;

    SplashStartTask(final Splashscreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    protected final Void doInBackground(final Void... params) {
        DebugLog.log();
        return null;
    }

    @Override
    protected final void onPostExecute(final Void result) {
        Splashscreen.initBilling(splashScreen);
    }

}
