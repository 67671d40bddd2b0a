/*
 * Handles the tap on the white-first button. When black is to move (colorMode 1), it sets the
 * shared static MainScreen.colorMode to 0 and swaps the two buttons' backgrounds, so the first
 * button shows szingomb_be and the second shows szingomb_ki.
 */
package com.jalmeno.chessps;

import android.view.View;
import android.widget.ImageButton;

final class WhiteFirstListener implements View.OnClickListener {

    final MainScreen screen;
    final ImageButton firstButton;
    final ImageButton secondButton;

    WhiteFirstListener(final MainScreen screen, final ImageButton firstButton, final ImageButton secondButton) {
        this.screen = screen;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public final void onClick(final View clickedButton) {
        // Only a change from 1 does anything, so repeated taps while white is already selected
        // leave everything as it is.
        if (MainScreen.colorMode == 1) {
            MainScreen.colorMode = 0;
            firstButton.setBackgroundResource(R.drawable.szingomb_be);
            secondButton.setBackgroundResource(R.drawable.szingomb_ki);
        }
    }

}
