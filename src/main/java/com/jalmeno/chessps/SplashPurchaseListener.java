/*
 * Receives the outcome of a subscription purchase started from the splash screen. A failed or
 * unverified purchase is shown as an error. A successful one sets the static flag for its SKU and
 * calls proceedOrOfferSubscriptions, which, with a flag now set, starts MainScreen.
 */
package com.jalmeno.chessps;

import com.jalmeno.utils.DebugLog;
import com.jalmeno.utils.billing.IabResult;
import com.jalmeno.utils.billing.OnIabPurchaseFinishedListener;
import com.jalmeno.utils.billing.Purchase;

// Listener that's called when we finish a purchase
final class SplashPurchaseListener implements OnIabPurchaseFinishedListener {

    final Splashscreen splashScreen;

    SplashPurchaseListener(final Splashscreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        DebugLog.logMessage("Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (splashScreen.mHelper == null)
			return;

        if (result.isFailure()) {
            splashScreen.showError("Error purchasing: " + result);
            return;
        }

        // The purchase's developer payload must equal the one Splashscreen derives from the device
        // account, or from its fixed fallback.
        if (!splashScreen.verifyPayload(purchase)) {
            splashScreen.showError("Error purchasing. Authenticity verification failed.");
            return;
        }

        DebugLog.logMessage("Purchase successful.");

        if (purchase.getSku().equals("elofizetes_live")) {
            DebugLog.logMessage("ELOFIZETES subscription purchased.");
            Splashscreen.mIsElofizetes = true;
            Splashscreen.proceedOrOfferSubscriptions(splashScreen);
        }

        // This is checked separately from the first SKU, so a purchase whose SKU matches neither
        // sets no flag and leaves the splash screen as it is.
        if (purchase.getSku().equals("eveselofizetes_live")) {
            DebugLog.logMessage("EVESELOFIZETES subscription purchased.");
            Splashscreen.mIsEvesElofizetes = true;
            Splashscreen.proceedOrOfferSubscriptions(splashScreen);
        }
    }
}
