/*
 * Handles the monthly-subscription button of the splash screen's dialog. It closes the dialog
 * first, then starts the purchase flow for the elofizetes_live product through the splash screen's
 * billing helper, passing that screen's request code, purchase listener and developer payload.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.view.View;

final class MonthlySubscriptionListener implements View.OnClickListener {

    final Splashscreen splashScreen;
    final Dialog dialog;

    MonthlySubscriptionListener(final Splashscreen splashScreen, final Dialog dialog) {
        this.splashScreen = splashScreen;
        this.dialog = dialog;
    }

    public final void onClick(final View clickedButton) {
        dialog.dismiss();
        splashScreen.mHelper.launchSubscriptionPurchaseFlow(splashScreen, "elofizetes_live", Splashscreen.RC_REQUEST,
                splashScreen.mPurchaseFinishedListener, splashScreen.developerPayload());
    }

}
