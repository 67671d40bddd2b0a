/*
 * The main activity lays out the board and its controls and wires each button to a listener object
 * that keeps a reference back to this screen. The move count and the side to move live in static
 * fields, so they are shared by every instance and last for the life of the process. Solving runs
 * in a separate activity started for a result. onActivityResult clears the busy flag and then
 * shows either the solution's moves in a dialog or the error message in an InfoPopup activity.
 */
package com.jalmeno.chessps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.jalmeno.utils.InfoDialogs;
import com.jalmeno.utils.InfoPopup;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * The board to set the problem up on, with the number of moves, the side to move and the solve button
 */
public class MainScreen extends Activity {

	/**
	 * Both are set in onCreate, so they point at the most recently created screen and at the
	 * application context.
	 */
	public static MainScreen instance = null;
	public static Context context = null;

	// Number of moves of the mate
	static int selectedNumber = 1;
	// 0: white moves first, 1: black
	static int colorMode = 0;

	// Request code of the solving
	final static int SOLVE_REQUEST = 1;

	/**
	 * SolveListener sets this before starting a solve, and the runnable posted in onActivityResult
	 * clears it. In between, further taps on solve are ignored.
	 */
	boolean busy = false;
	BoardController boardController;
	View firstPanel;
	View secondPanel;

	// Shows the first panel (solve, reset, info) and hides the second one (moves, colour)
	void resetBoardParams() {
		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_screen);
		// These are assigned before the board and the listeners are built, so the statics already
		// point at this screen while it sets itself up.
		instance = this;
		context = getApplicationContext();

		boardController = new BoardController(this, findViewById(R.id.board));
		firstPanel = findViewById(R.id.firstPanel);
		secondPanel = findViewById(R.id.secondPanel);

		findViewById(R.id.toggleBtn).setOnClickListener(new ToggleVisibilityListener(this));
		findViewById(R.id.solveBtn).setOnClickListener(new SolveListener(this));
		findViewById(R.id.resetBtn).setOnClickListener(new ResetListener(this));
		findViewById(R.id.infoBtn).setOnClickListener(new InfoPopupListener(this));

		final Button number1Button = findViewById(R.id.number1Btn);
		final Button number2Button = findViewById(R.id.number2Btn);
		final Button number3Button = findViewById(R.id.number3Btn);
		number1Button.setOnClickListener(new SelectNumber1Listener(this, number1Button, number2Button, number3Button));
		number2Button.setOnClickListener(new SelectNumber2Listener(this, number1Button, number2Button, number3Button));
		number3Button.setOnClickListener(new SelectNumber3Listener(this, number1Button, number2Button, number3Button));

		final ImageButton whiteFirstButton = findViewById(R.id.whiteFirstBtn);
		final ImageButton blackFirstButton = findViewById(R.id.blackFirstBtn);
		whiteFirstButton.setOnClickListener(new WhiteFirstListener(this, whiteFirstButton, blackFirstButton));
		blackFirstButton.setOnClickListener(new BlackFirstListener(this, whiteFirstButton, blackFirstButton));

		// The screen starts with the first panel showing and the second hidden.
		resetBoardParams();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The flag reset is posted to a later turn of the main loop. It runs for every result,
		// including a cancelled solve or a code that is ignored below.
		new Handler().post(new ClearFlagRunnable(this));

		// Only result code 34513 with an intent is handled. Any other code, such as
		// RESULT_CANCELED, stops here after the flag reset.
		if (resultCode != 34513 || data == null)
			return;

		// A "result" extra is a solution and is shown as its moves. Without it, the "errorMsg"
		// extra is passed to a separate InfoPopup activity.
		final String result = data.getStringExtra("result");
		if (result != null) {
			InfoDialogs.showTitledInfoDialog(movesOf(result), this);
		} else {
			final Intent popup = new Intent(this, InfoPopup.class);
			popup.putExtra("msg", data.getStringExtra("errorMsg"));
			startActivity(popup);
		}
	}

	// The moves of the solution's line ([{"S":"a1a8"}, ...]), one after the other
	static String movesOf(final String solution) {
		// Joins each element's S value with single spaces. For example,
		// [{"S":"f6g6"},{"S":"a1a8"}] gives "f6g6 a1a8", and an empty array gives an empty string.
		try {
			final JSONArray line = new JSONArray(solution);
			final StringBuilder moves = new StringBuilder();
			for (int i = 0; i < line.length(); i++) {
				moves.append(i == 0 ? "" : " ").append(line.getJSONObject(i).getString("S"));
			}
			return moves.toString();
		} catch (JSONException e) {
			// Text that is not a JSON array, or an element without S, falls back to showing the
			// raw string unchanged.
			return solution;
		}
	}

}
