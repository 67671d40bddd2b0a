/*
 * Shows a transparent, untitled message popup over an activity in two variants: one whose button
 * closes the popup and finishes the activity, and one titled "Info" whose button only cancels the
 * popup.
 */
package com.jalmeno.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalmeno.chessps.R;

public final class InfoDialogs {
	public static void showInfoDialog( final String msg, final Activity parent ) {

	  final Dialog dialog = new Dialog(parent);
	  // The no-title feature must be requested before setContentView, or the window rejects it.
	  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  dialog.setContentView(R.layout.activity_info_popup);
	  dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
	  
	  Button btnClose = dialog.findViewById(R.id.infoPopupBtn);
	  btnClose.setOnClickListener(new ActivityFinishListener(parent, dialog));
	  TextView tv = dialog.findViewById(R.id.infoPopupMsgTextView);
	  tv.setText( msg );
	  
	  // Not cancelable, so back presses and outside taps do nothing; the button is the only way
	  // out.
	  dialog.setCancelable(false);
	  dialog.show();
	  
	}
	
	public static void showTitledInfoDialog( final String msg, final Activity parent ) {
		
		final Dialog dialog = new Dialog(parent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_info_popup);
		dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
		
		TextView tv = dialog.findViewById(R.id.infoPopupMsgTextView);
		tv.setText(msg);
		
	    TextView titleView = dialog.findViewById(R.id.infoTitle);
	    titleView.setText("Info");
	    
		dialog.setCancelable(false);
		dialog.show();
		
		// Here the listener is attached after show(); the button already exists because
		// setContentView created it.
		Button btnClose = dialog.findViewById(R.id.infoPopupBtn);
		btnClose.setOnClickListener(new DialogCancelListener(dialog));
		
	}
}
