/*
 * Closes the given dialog on click with cancel, which also fires the dialog's cancel listener if
 * one is set; the screen is only stored.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

    final MainScreen screen;
    final Dialog dialog;

    CancelDialogListener(final MainScreen screen, final Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    public final void onClick(final View clickedButton) {
        dialog.cancel();
    }

}
