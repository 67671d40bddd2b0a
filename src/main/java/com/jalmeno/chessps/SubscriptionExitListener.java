/*
 * The exit button of the subscription dialog. It dismisses the dialog and then finishes the splash
 * screen, so a user who does not subscribe leaves without reaching the main screen.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.view.View;

final class SubscriptionExitListener implements View.OnClickListener {

    final Splashscreen splashScreen;
    final Dialog dialog;

    SubscriptionExitListener(final Splashscreen splashScreen, final Dialog dialog) {
        this.splashScreen = splashScreen;
        this.dialog = dialog;
    }

    public final void onClick(final View clickedButton) {
        dialog.dismiss();
        splashScreen.finish();
    }

}
