/*
 * Sets the screen's busy field back to false whenever it is run.
 */
package com.jalmeno.chessps;

final class ClearFlagRunnable implements Runnable {

    final MainScreen screen;

    ClearFlagRunnable(final MainScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.busy = false;
    }

}
