/*
 * Click handler for a dialog button that closes the dialog and then ends the activity that owns
 * it, so one tap leaves both the popup and its screen.
 */
package com.jalmeno.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class ActivityFinishListener implements View.OnClickListener
{

		final Activity activity;
		final Dialog dialog;

        ActivityFinishListener(Activity activity, Dialog dialog)
        {
        	this.activity = activity;
        	this.dialog = dialog;
        }

        @Override
        public final void onClick( View view )
        {
            DebugLog.log();
            this.dialog.dismiss();
            this.activity.finish();
        }
    
}
