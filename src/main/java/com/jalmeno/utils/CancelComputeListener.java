/*
 * Cancel button for the loading screen: it clears the request task's and the progress loop's
 * running flags, then closes the screen without setting a result.
 */
package com.jalmeno.utils;

import android.view.View;

final class CancelComputeListener implements View.OnClickListener
{

		final LoadingSolutionActivity activity;

        CancelComputeListener(LoadingSolutionActivity activity)
        {
        	this.activity = activity;
        }

        @Override
        public final void onClick( View view )
        {
            DebugLog.log();
            this.activity.task.running = false;
            this.activity.running = false;
            this.activity.finish();
        }
    
}
