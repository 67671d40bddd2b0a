/*
 * Shows the information popup on each click as a new untitled, transparent-backed dialog and wires
 * its close button to a DismissDialogListener.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

final class InfoPopupListener implements View.OnClickListener {

    final MainScreen screen;

    InfoPopupListener(final MainScreen screen) {
        this.screen = screen;
    }

    public final void onClick(final View clickedButton) {

        /** Prepare my own custom dialog box */
        final Dialog bwsInfoPopUpDialog = new Dialog(screen);
        bwsInfoPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bwsInfoPopUpDialog.setContentView(R.layout.activity_bwsinfo_pop_up);
        bwsInfoPopUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        bwsInfoPopUpDialog.show();

        // The button is looked up after show(). findViewById on the dialog searches the content
        // set above, so this order works as long as the layout defines CancelBWSInfoPopupBtn.
        final Button dismissPopupButton = bwsInfoPopUpDialog.findViewById(R.id.CancelBWSInfoPopupBtn);
        dismissPopupButton.setOnClickListener(new DismissDialogListener(this, bwsInfoPopUpDialog));
    }

}
