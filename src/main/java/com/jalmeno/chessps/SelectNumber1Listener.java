/*
 * Makes 1 the selected number when its button is clicked. It stores the value in the static
 * MainScreen.selectedNumber, gives the first button the szamgomb_be background and gives the other
 * two szamgomb_ki.
 */
package com.jalmeno.chessps;

import android.view.View;
import android.widget.Button;

final class SelectNumber1Listener implements View.OnClickListener {

    final MainScreen screen;
    final Button firstButton;
    final Button secondButton;
    final Button thirdButton;

    SelectNumber1Listener(final MainScreen screen, final Button firstButton, final Button secondButton, final Button thirdButton) {
        this.screen = screen;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public final void onClick(final View clickedButton) {
        // When 1 is already stored the backgrounds are already right, so a repeated click does
        // nothing.
        if (MainScreen.selectedNumber != 1) {
            MainScreen.selectedNumber = 1;
            firstButton.setBackgroundResource(R.drawable.szamgomb_be);
            secondButton.setBackgroundResource(R.drawable.szamgomb_ki);
            thirdButton.setBackgroundResource(R.drawable.szamgomb_ki);
        }
    }

}
