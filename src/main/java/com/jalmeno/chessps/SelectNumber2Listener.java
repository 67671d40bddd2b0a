/*
 * Sets the static MainScreen.selectedNumber to 2 on click. It marks the second of three buttons
 * with the szamgomb_be background, while the first and third get szamgomb_ki.
 */
package com.jalmeno.chessps;

import android.view.View;
import android.widget.Button;

final class SelectNumber2Listener implements View.OnClickListener {

    final MainScreen screen;
    final Button firstButton;
    final Button secondButton;
    final Button thirdButton;

    SelectNumber2Listener(final MainScreen screen, final Button firstButton, final Button secondButton, final Button thirdButton) {
        this.screen = screen;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public final void onClick(final View clickedButton) {
        // All three listeners write this same static field, so the highlight follows whichever
        // listener last changed it.
        if (MainScreen.selectedNumber != 2) {
            MainScreen.selectedNumber = 2;
            firstButton.setBackgroundResource(R.drawable.szamgomb_ki);
            secondButton.setBackgroundResource(R.drawable.szamgomb_be);
            thirdButton.setBackgroundResource(R.drawable.szamgomb_ki);
        }
    }

}
