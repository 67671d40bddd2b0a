/*
 * Switches between MainScreen's two panels on click. From the first panel it shows the second and
 * hides the first; otherwise it calls resetBoardParams. Both panels are laid out again afterwards.
 */
package com.jalmeno.chessps;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {

    final MainScreen screen;

    ToggleVisibilityListener(final MainScreen screen) {
        this.screen = screen;
    }

    public final void onClick(final View clickedButton) {

        if (screen.firstPanel.getVisibility() == View.GONE) {
            screen.resetBoardParams();
        } else {
            screen.secondPanel.setVisibility(View.VISIBLE);
            screen.firstPanel.setVisibility(View.GONE);
        }

        screen.firstPanel.requestLayout();
        screen.secondPanel.requestLayout();
    }

}
