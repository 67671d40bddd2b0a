/*
 * Opens a borderless, transparent-backed dialog of thirteen buttons on click, so the user can
 * choose what the target square shows. All twelve piece buttons and the empty button share one
 * ImagePickListener. That listener tells the buttons apart by view id, writes into this listener's
 * targetView, then closes the dialog. A fresh dialog is built on every click, so nothing carries
 * over between openings.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

/** Create the listener for the figure imagechooser */
final class ImageChooserListener implements View.OnClickListener {

    final MainScreen screen;
    final ImageView targetView;

    ImageChooserListener(final MainScreen screen, final ImageView imgView) {
        this.screen = screen;
        this.targetView = imgView;
    }

    @Override
    public final void onClick(final View clickedButton) {

        /** Prepare my own custom dialog box */
        final Dialog imageDialog = new Dialog(screen);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.imagechooser);
        imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Each of these ids must exist in the imagechooser layout. A missing one makes
        // findViewById return null, and the setOnClickListener call below then throws.
        final Button wgButton = imageDialog.findViewById(R.id.dialogwgbtn);
        final Button whButton = imageDialog.findViewById(R.id.dialogwhbtn);
        final Button wfButton = imageDialog.findViewById(R.id.dialogwfbtn);
        final Button wbButton = imageDialog.findViewById(R.id.dialogwbbtn);
        final Button wvButton = imageDialog.findViewById(R.id.dialogwvbtn);
        final Button wkButton = imageDialog.findViewById(R.id.dialogwkbtn);

        final Button bgButton = imageDialog.findViewById(R.id.dialogbgbtn);
        final Button bhButton = imageDialog.findViewById(R.id.dialogbhbtn);
        final Button bfButton = imageDialog.findViewById(R.id.dialogbfbtn);
        final Button bvButton = imageDialog.findViewById(R.id.dialogbvbtn);
        final Button bbButton = imageDialog.findViewById(R.id.dialogbbbtn);
        final Button bkButton = imageDialog.findViewById(R.id.dialogbkbtn);

        final Button emptyButton = imageDialog.findViewById(R.id.dialogemptybtn);

        // One instance is enough because the listener switches on the clicked button's id rather
        // than keeping per-button state.
        final ImagePickListener imagePickListener = new ImagePickListener(this, imageDialog);

        wgButton.setOnClickListener(imagePickListener);
        whButton.setOnClickListener(imagePickListener);
        wfButton.setOnClickListener(imagePickListener);
        wbButton.setOnClickListener(imagePickListener);
        wvButton.setOnClickListener(imagePickListener);
        wkButton.setOnClickListener(imagePickListener);

        bgButton.setOnClickListener(imagePickListener);
        bhButton.setOnClickListener(imagePickListener);
        bfButton.setOnClickListener(imagePickListener);
        bvButton.setOnClickListener(imagePickListener);
        bbButton.setOnClickListener(imagePickListener);
        bkButton.setOnClickListener(imagePickListener);

        emptyButton.setOnClickListener(imagePickListener);

        imageDialog.show();

    }

}
