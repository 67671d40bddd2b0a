/*
 * Resets the board on click by calling the screen's boardController.reset with a null argument.
 */
package com.jalmeno.chessps;

import android.view.View;

final class ResetListener implements View.OnClickListener {

    final MainScreen screen;

    ResetListener(final MainScreen screen) {
        this.screen = screen;
    }

    public final void onClick(final View clickedButton) {
        screen.boardController.reset(null);
    }

}
