/*
 * Sets the bar to the activity's progress at the time it runs, not when it was posted, so a late
 * update may show a newer value.
 */
package com.jalmeno.utils;

final class ProgressUpdater
    implements Runnable
{

        final ProgressRunnable runnable;

        ProgressUpdater( ProgressRunnable runnable )
        {
            this.runnable = runnable;
        }

        @Override
        public final void run()
        {
        	this.runnable.activity.progressBar.setProgress(this.runnable.activity.progress);
        }

    
}
