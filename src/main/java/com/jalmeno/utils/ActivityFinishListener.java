package com.jalmeno.utils;

import android.app.Activity;
import android.view.View;

final class ActivityFinishListener implements android.view.View.OnClickListener
{

		final Activity activity;

        ActivityFinishListener(Activity activity)
        {
        	this.activity = activity;
        }

        @Override
        public final void onClick( View view )
        {
            DebugLog.log();
            this.activity.finish();
        }
    
}
