/*
 * On click, records 3 in the shared static MainScreen.selectedNumber and highlights the third
 * button with szamgomb_be, resetting the first two to szamgomb_ki.
 */
package com.jalmeno.chessps;

import android.view.View;
import android.widget.Button;

final class SelectNumber3Listener implements View.OnClickListener {

    final MainScreen screen;
    final Button firstButton;
    final Button secondButton;
    final Button thirdButton;

    SelectNumber3Listener(final MainScreen screen, final Button firstButton, final Button secondButton, final Button thirdButton) {
        this.screen = screen;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public final void onClick(final View view) {
        // The guard skips redrawing when 3 is already stored, for example on a second tap of the
        // same button.
        if (MainScreen.selectedNumber != 3) {
            MainScreen.selectedNumber = 3;
            firstButton.setBackgroundResource(R.drawable.szamgomb_ki);
            secondButton.setBackgroundResource(R.drawable.szamgomb_ki);
            thirdButton.setBackgroundResource(R.drawable.szamgomb_be);
        }
    }

}
