/*
 * Handles the yearly-subscription button. It closes the dialog, then starts the purchase flow for
 * the eveselofizetes_live product with the splash screen's request code, purchase listener and
 * developer payload.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.view.View;

final class YearlySubscriptionListener implements View.OnClickListener {

    final Splashscreen splashScreen;
    final Dialog dialog;

    YearlySubscriptionListener(final Splashscreen splashScreen, final Dialog dialog) {
        this.splashScreen = splashScreen;
        this.dialog = dialog;
    }

    public final void onClick(final View clickedButton) {
        dialog.dismiss();
        splashScreen.mHelper.launchSubscriptionPurchaseFlow(splashScreen, "eveselofizetes_live", Splashscreen.RC_REQUEST,
                splashScreen.mPurchaseFinishedListener, splashScreen.developerPayload());
    }

}
