/*
 * End-to-end tests of solving. Each test sets up a position and taps solve, then checks that the
 * request carries the board's position string. It then runs the loading activity itself and passes
 * that activity's result back to the main screen as Android would. Most tests start a local
 * SolvingServer and stop it afterwards. They then read what the screen shows: the move line in a
 * dialog, or an error message in the InfoPopup activity that the screen started.
 */
package com.jalmeno.chessps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.jalmeno.utils.InfoPopup;
import com.jalmeno.utils.LoadingSolutionActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import solvingserver.SolvingServer;

@RunWith(RobolectricTestRunner.class)
public class SolveTest {

    private MainScreen screen;
    private HttpServer server;

    @Before
    public void startMainScreen() {
        // The statics outlive each screen, so they are reset before every test.
        MainScreen.selectedNumber = 1;
        MainScreen.colorMode = 0;
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    @After
    public void stopServer() {
        // Tests that never start a server leave the field null. stop(0) shuts the server down
        // without waiting for open exchanges.
        if (server != null)
            server.stop(0);
    }

    // Solve tapped with the position string's pieces on the board: runs the loading screen to its end and hands its result back
    private void solve(final String position, final int moves, final int colorMode) throws InterruptedException {
        screen.boardController.reset(position);
        MainScreen.selectedNumber = moves;
        MainScreen.colorMode = colorMode;
        screen.findViewById(R.id.solveBtn).performClick();
        // Robolectric does not launch the started activity, so the recorded intent is fetched here
        // and the loading activity is built from it by hand.
        final Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(screen.boardController.getPosition(), request.getStringExtra("problem"));

        final LoadingSolutionActivity loading = Robolectric.buildActivity(LoadingSolutionActivity.class, request).setup().get();
        // The loading activity works in the background. The looper is idled until the activity
        // finishes, and then its result code and intent are delivered to onActivityResult.
        BackgroundWork.idleUntil(loading::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
        // Waiting for busy to clear covers the flag reset that onActivityResult posts to the
        // handler.
        BackgroundWork.idleUntil(() -> !screen.busy);
    }

    // The message of the InfoPopup that the main screen started; its button closes it
    private String errorShown() {
        // Errors arrive as a started InfoPopup activity rather than a dialog, so that activity is
        // built from the intent to read its text.
        final Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(InfoPopup.class.getName(), started.getComponent().getClassName());
        final InfoPopup popup = Robolectric.buildActivity(InfoPopup.class, started).setup().get();
        final String msg = ((TextView) popup.findViewById(R.id.infoPopupMsgTextView)).getText().toString();
        popup.findViewById(R.id.infoPopupBtn).performClick();
        assertTrue(popup.isFinishing());
        return msg;
    }

    @Test
    public void mateInTwoLineIsShown() throws Exception {
        // The string decodes as a black K on row 0 column 7, a white K on row 2 column 5 and a
        // white B on row 7 column 0. The trailer 2880 is two moves with white first.
        server = SolvingServer.start();
        // Black king h8; white king f6, rook a1: no mate in 1 (Ra8+ Kh7), mate in 2 after Kg6 or Kf7
        solve(".K7;.;K5.;.;.;.;.;B0.2880", 2, 0);
        final String line = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infoPopupMsgTextView)).getText().toString();
        // The dialog text is the output of movesOf: space-separated moves starting with f6g6 or
        // f6f7, followed by any number of further square-to-square moves.
        assertTrue(line, line.matches("f6(g6|f7)( [a-h][1-8][a-h][1-8])*"));
    }

    @Test
    public void noMateShowsTheServersMessage() throws Exception {
        server = SolvingServer.start();
        // Both the string's trailer and the arguments give mate in 1 with black first. getPosition
        // rebuilds the trailer from the statics that solve() has just set.
        solve(".K7;.;K6.;.;.;.;.;B0.1881", 1, 1);
        assertEquals("No mate in 1", errorShown());
    }

    @Test
    public void boardWithoutKingsShowsTheServersErrorMessage() throws Exception {
        server = SolvingServer.start();
        // reset(null) only empties the board, so the request carries no pieces and the server's
        // validation message comes back as errorMsg.
        solve(null, 1, 0);
        assertEquals("The position must hold exactly one king of each colour.", errorShown());
    }

    @Test
    public void noServerAndNoNetworkShowsTheNetworkMessage() throws Exception {
        // No network is active and no server is started, so the screen has to show the
        // NoNetworkAvailable string.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        solve(".K7;.;K6.;.;.;.;.;B0.1880", 1, 0);
        assertEquals(screen.getString(R.string.NoNetworkAvailable), errorShown());
    }

    @Test
    public void cancelEndsTheLoadingScreenWithNoResult() throws Exception {
        // Cancel finishes the loading activity with RESULT_CANCELED. That code is not 34513, so
        // onActivityResult would only clear the busy flag.
        screen.findViewById(R.id.solveBtn).performClick();
        final Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        final LoadingSolutionActivity loading = Robolectric.buildActivity(LoadingSolutionActivity.class, request).setup().get();
        loading.findViewById(R.id.CancelComputeBtn).performClick();
        assertTrue(loading.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(loading).getResultCode());
    }
}
