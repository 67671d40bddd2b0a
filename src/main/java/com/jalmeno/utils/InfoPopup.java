/*
 * Activity shown as a message popup: it displays the "msg" extra from its starting intent and
 * closes when its button is pressed.
 */
package com.jalmeno.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalmeno.chessps.R;

public class InfoPopup extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_popup);
		
		Button btnClose = findViewById(R.id.infoPopupBtn);
		btnClose.setOnClickListener(new InfoPopupCloseListener(this));
		TextView tv = findViewById(R.id.infoPopupMsgTextView);
		Bundle b = getIntent().getExtras();
		if(b!=null){
			tv.setText(b.getString("msg"));
		} else {
			// Without any extras the text is cleared; a bundle lacking "msg" gives null, which the
			// view shows as empty.
			tv.setText("");
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	  // Both branches return true, so every touch the window receives, including ACTION_OUTSIDE
	  // events, is consumed here.
	  if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
	    return true;
	  }
	  return true;
	}
}
