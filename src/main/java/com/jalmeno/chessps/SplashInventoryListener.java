/*
 * Receives the answer to the billing inventory query. On failure it shows an error and stops.
 * Otherwise it records, in two static splash-screen flags, whether the monthly (elofizetes_live)
 * and the yearly (eveselofizetes_live) subscriptions are owned with a payload that verifies. It
 * then hands control back to the splash screen to go on or to offer the subscriptions.
 */
package com.jalmeno.chessps;

import com.jalmeno.utils.DebugLog;
import com.jalmeno.utils.billing.IabResult;
import com.jalmeno.utils.billing.Inventory;
import com.jalmeno.utils.billing.Purchase;
import com.jalmeno.utils.billing.QueryInventoryFinishedListener;

// Listener that's called when we finish querying the items and subscriptions we own
final class SplashInventoryListener implements QueryInventoryFinishedListener {

    final Splashscreen splashScreen;

    SplashInventoryListener(final Splashscreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        DebugLog.logMessage("Query inventory finished: " + result);

        if (result.isFailure()) {
            splashScreen.showError("Failed to query inventory: " + result);
            return;
        }

        final Purchase elofizetes = inventory.getPurchase("elofizetes_live");
        // A purchase counts only if it exists and its developer payload passes verifyPayload. A
        // missing purchase leaves the flag false without calling the check.
        Splashscreen.mIsElofizetes = elofizetes != null && splashScreen.verifyPayload(elofizetes);

        final Purchase evesElofizetes = inventory.getPurchase("eveselofizetes_live");
        Splashscreen.mIsEvesElofizetes = evesElofizetes != null && splashScreen.verifyPayload(evesElofizetes);

        // This runs only after both flags hold this query's values.
        Splashscreen.proceedOrOfferSubscriptions(splashScreen);
    }
}
