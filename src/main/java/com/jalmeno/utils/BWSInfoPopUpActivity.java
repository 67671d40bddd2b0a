/*
 * An activity that shows the app info layout without a title bar. Its cancel button gets a
 * listener that finishes the activity.
 */
package com.jalmeno.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.jalmeno.chessps.R;

// The app info as an activity
public class BWSInfoPopUpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bwsinfo_pop_up);

		findViewById(R.id.CancelBWSInfoPopupBtn).setOnClickListener(new InfoPopUpFinishListener(this));
	}
}
