/*
 * Handles a button press inside the image chooser dialog. It sets the chosen piece drawable and a
 * two-letter tag on the parent's targetView, then dismisses the dialog. The tags match those
 * BoardLayout writes when it parses a position, so code that reads tags sees chosen and parsed
 * pieces the same way. The empty button clears both the image and the tag.
 */
package com.jalmeno.chessps;

import android.app.Dialog;
import android.view.View;

final class ImagePickListener implements View.OnClickListener {

    final ImageChooserListener parent;
    final Dialog dialog;
    
    ImagePickListener(final ImageChooserListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public final void onClick(final View clickedButton) {

        // Dispatch is by the clicked button's id, so a single instance serves every button in the
        // dialog.
        switch (clickedButton.getId()) {

            case R.id.dialogwgbtn:
                parent.targetView.setImageResource(R.drawable.wg);
                parent.targetView.setTag("WG");
                break;

            case R.id.dialogwhbtn:
                parent.targetView.setImageResource(R.drawable.wh);
                parent.targetView.setTag("WH");
                break;

            case R.id.dialogwfbtn:
                parent.targetView.setImageResource(R.drawable.wf);
                parent.targetView.setTag("WF");
                break;

            case R.id.dialogwbbtn:
                parent.targetView.setImageResource(R.drawable.wb);
                parent.targetView.setTag("WB");
                break;

            case R.id.dialogwvbtn:
                parent.targetView.setImageResource(R.drawable.wv);
                parent.targetView.setTag("WV");
                break;

            case R.id.dialogwkbtn:
                parent.targetView.setImageResource(R.drawable.wk);
                parent.targetView.setTag("WK");
                break;

            case R.id.dialogbgbtn:
                parent.targetView.setImageResource(R.drawable.bg);
                parent.targetView.setTag("BG");
                break;

            case R.id.dialogbhbtn:
                parent.targetView.setImageResource(R.drawable.bh);
                parent.targetView.setTag("BH");
                break;

            case R.id.dialogbfbtn:
                parent.targetView.setImageResource(R.drawable.bf);
                parent.targetView.setTag("BF");
                break;

            case R.id.dialogbbbtn:
                parent.targetView.setImageResource(R.drawable.bb);
                parent.targetView.setTag("BB");
                break;

            case R.id.dialogbvbtn:
                parent.targetView.setImageResource(R.drawable.bv);
                parent.targetView.setTag("BV");
                break;

            case R.id.dialogbkbtn:
                parent.targetView.setImageResource(R.drawable.bk);
                parent.targetView.setTag("BK");
                break;

            // Resource 0 removes the drawable, and a null tag marks the square as empty, which
            // sets it apart from any piece tag.
            case R.id.dialogemptybtn:
                parent.targetView.setImageResource(0);
                parent.targetView.setTag(null);
                break;

            // An unknown id changes nothing, yet the dialog is still dismissed below.
            default:
                break;
        }

        // dismiss closes the dialog without firing a cancel listener, unlike the cancel used by
        // the dialog-closing listeners.
        dialog.dismiss();
    }

}
