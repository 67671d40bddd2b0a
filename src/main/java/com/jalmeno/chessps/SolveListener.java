/*
 * Handles the solve button. It ignores taps while a solve is running; otherwise it marks the
 * screen busy and starts the loading activity for a result, with the board's position string as
 * the "problem" extra.
 */
package com.jalmeno.chessps;

import android.content.Intent;
import android.view.View;

import com.jalmeno.utils.LoadingSolutionActivity;

final class SolveListener implements View.OnClickListener {

    final MainScreen screen;

    SolveListener(final MainScreen screen) {
        this.screen = screen;
    }

    public final void onClick(final View clickedButton) {
        if (screen.busy)
            return;
        // The flag is set before the activity starts, so a quick second tap cannot launch a second
        // solve.
        screen.busy = true;

        final Intent intent = new Intent(screen, LoadingSolutionActivity.class);
        intent.putExtra("problem", screen.boardController.getPosition());
        screen.startActivityForResult(intent, MainScreen.SOLVE_REQUEST);
    }

}
