/*
 * Closes the information popup on click by cancelling its dialog after a DebugLog trace;
 * InfoPopupListener attaches it to the popup's close button.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.view.View;

import com.jalmeno.utils.DebugLog;

final class DismissDialogListener implements View.OnClickListener {

    final InfoPopupListener parent;
    final Dialog dialog;

    DismissDialogListener(final InfoPopupListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public final void onClick(final View clickedButton) {
        DebugLog.log();
        dialog.cancel();
    }

}
