/*
 * Runs when billing setup ends. A failure goes to the splash screen's error display, while a
 * success starts the asynchronous inventory query, whose answer arrives at the splash screen's
 * inventory listener.
 */
package com.jalmeno.chessps;

import com.jalmeno.utils.DebugLog;
import com.jalmeno.utils.billing.IabResult;
import com.jalmeno.utils.billing.OnIabSetupFinishedListener;

// Listener that's called when the billing setup is finished
final class SetupFinishedListener implements OnIabSetupFinishedListener {

    final Splashscreen splashScreen;

    SetupFinishedListener(final Splashscreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        DebugLog.logMessage("Setup finished: " + result);

        if (result.isFailure()) {
            splashScreen.showError("Problem setting up in-app billing: " + result);
            // Returning here keeps the inventory query from running on a helper whose setup
            // failed.
            return;
        }

        splashScreen.mHelper.queryInventoryAsync(splashScreen.mGotInventoryListener);
    }
}
