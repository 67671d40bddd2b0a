/*
 * Robolectric tests of the main screen's board and buttons, driven by real clicks on a fully
 * set-up activity. Pieces are placed through pick, which taps a square and then a button in the
 * chooser dialog. Results are read from the squares' tags, from their drawables' resource ids and
 * from the position string of BoardController. The static move count and colour mode are reset
 * before each test because they outlive the activity.
 */
package com.jalmeno.chessps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.jalmeno.utils.BWSInfoPopUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainScreen screen;

    @Before
    public void startMainScreen() {
        // These statics persist across tests in one JVM. Without the reset, an earlier test's
        // black-first or three-move choice would change the trailer of every later position
        // string.
        MainScreen.selectedNumber = 1;
        MainScreen.colorMode = 0;
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    private ImageView square(final int row, final int col) {
        return screen.boardController.square(row, col);
    }

    // Taps the square and the piece chooser's button
    private void pick(final int row, final int col, final int buttonId) {
        // The tap opens the chooser, which is taken as the latest dialog. The chosen button has to
        // close it.
        square(row, col).performClick();
        final Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(buttonId).performClick();
        assertFalse(chooser.isShowing());
    }

    @Test
    public void pieceChooserPutsThePickOnTheSquareAndEmptyTakesItOff() {
        // Row 7 column 4 and row 0 column 4 are the squares of file e on the bottom and top ranks.
        // Each dialog button id names a colour letter and then a piece letter.
        pick(7, 4, R.id.dialogwkbtn);
        pick(0, 4, R.id.dialogbvbtn);
        pick(3, 3, R.id.dialogwhbtn);
        assertEquals("WK", square(7, 4).getTag());
        assertEquals(R.drawable.bv, shadowOf(square(0, 4).getDrawable()).getCreatedFromResId());
        // Picking empty on an occupied square clears both its tag and its image.
        pick(3, 3, R.id.dialogemptybtn);
        assertNull(square(3, 3).getTag());
        assertNull(square(3, 3).getDrawable());
        // Row 0 holds only the black V at column 4 (.V4). Rows 1 to 6 are empty (.), since the H
        // on row 3 was removed. Row 7 holds the white K at column 4 (K4.). The trailer 1880 is one
        // move, the size twice, and white first.
        assertEquals(".V4;.;.;.;.;.;.;K4.1880", screen.boardController.getPosition());
    }

    @Test
    public void numberAndColourButtonsSwitchTheValueAndShowWhichIsOn() {
        // The toggle shows the second panel, where the number and colour buttons are.
        screen.findViewById(R.id.toggleBtn).performClick();
        screen.findViewById(R.id.number3Btn).performClick();
        screen.findViewById(R.id.blackFirstBtn).performClick();
        assertEquals(3, MainScreen.selectedNumber);
        assertEquals(1, MainScreen.colorMode);
        // The tapped number button gets szamgomb_be and the earlier one szamgomb_ki, and the
        // white-first button changes to szingomb_ki once black is chosen.
        assertEquals(R.drawable.szamgomb_be, shadowOf(screen.findViewById(R.id.number3Btn).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.szamgomb_ki, shadowOf(screen.findViewById(R.id.number1Btn).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.szingomb_ki, shadowOf(screen.findViewById(R.id.whiteFirstBtn).getBackground()).getCreatedFromResId());
        // Switching back checks each listener from the other state, including WhiteFirstListener's
        // guard on colorMode 1.
        screen.findViewById(R.id.number1Btn).performClick();
        screen.findViewById(R.id.whiteFirstBtn).performClick();
        assertEquals(1, MainScreen.selectedNumber);
        assertEquals(0, MainScreen.colorMode);
        assertEquals(R.drawable.szingomb_be, shadowOf(screen.findViewById(R.id.whiteFirstBtn).getBackground()).getCreatedFromResId());
    }

    @Test
    public void resetEmptiesTheBoard() {
        pick(2, 5, R.id.dialogbgbtn);
        screen.findViewById(R.id.resetBtn).performClick();
        // Reset has to clear both the tag, which getPosition reads, and the drawable, which is
        // what is displayed.
        assertNull(square(2, 5).getTag());
        assertNull(square(2, 5).getDrawable());
    }

    @Test
    public void toggleSwitchesThePanelsBothWays() {
        // This starting state comes from resetBoardParams in onCreate.
        assertEquals(View.VISIBLE, screen.firstPanel.getVisibility());
        assertEquals(View.GONE, screen.secondPanel.getVisibility());
        screen.findViewById(R.id.toggleBtn).performClick();
        assertEquals(View.GONE, screen.firstPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.secondPanel.getVisibility());
        screen.findViewById(R.id.toggleBtn).performClick();
        assertEquals(View.VISIBLE, screen.firstPanel.getVisibility());
        assertEquals(View.GONE, screen.secondPanel.getVisibility());
    }

    @Test
    public void infoOpensTheAppInfoAndItsButtonClosesIt() {
        // The info button opens the info as a dialog. The close button of BWSInfoPopUpActivity is
        // tested separately below.
        screen.findViewById(R.id.infoBtn).performClick();
        final Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.CancelBWSInfoPopupBtn).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void infoActivityClosesOnItsButton() {
        final BWSInfoPopUpActivity info = Robolectric.buildActivity(BWSInfoPopUpActivity.class).setup().get();
        info.findViewById(R.id.CancelBWSInfoPopupBtn).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void placePiecesPutsBothColoursOnTheRightSquares() {
        // The string decodes as follows. Row 0 has a white F at column 2 and a black K at column
        // 7. Row 1 is empty. Row 2 has a white K at column 6 and a black G at column 0. Rows 3 to
        // 6 are empty. Row 7 has a white B at column 0 and no black piece, followed by the trailer
        // 2881.
        screen.boardController.reset("F2.K7;.;K6.G0;.;.;.;.;B0.2881");
        assertEquals("WF", square(0, 2).getTag());
        assertEquals("BK", square(0, 7).getTag());
        assertEquals("WK", square(2, 6).getTag());
        assertEquals("BG", square(2, 0).getTag());
        assertEquals("WB", square(7, 0).getTag());
        assertEquals(R.drawable.bg, shadowOf(square(2, 0).getDrawable()).getCreatedFromResId());
        // An untouched square stays empty.
        assertNull(square(7, 7).getTag());
    }

    @Test
    public void positionStringReadsBackTheSameThroughReset() {
        pick(0, 0, R.id.dialogbbbtn);
        pick(0, 3, R.id.dialogwvbtn);
        pick(4, 1, R.id.dialogbfbtn);
        pick(5, 6, R.id.dialogwgbtn);
        pick(7, 7, R.id.dialogwkbtn);
        pick(1, 2, R.id.dialogbkbtn);
        pick(6, 5, R.id.dialogbhbtn);
        // Seven pieces of both colours over several rows give a non-trivial string. reset(null)
        // empties the board, and reset(position) has to rebuild it so that getPosition returns the
        // identical string.
        final String position = screen.boardController.getPosition();
        screen.boardController.reset(null);
        assertNull(square(0, 0).getTag());
        screen.boardController.reset(position);
        assertEquals(position, screen.boardController.getPosition());
    }
}
