/*
 * Background loop that advances the loading screen's progress value every 50 ms and posts UI
 * updates. When the bar fills while the screen is still running, it restarts from zero in a new
 * thread.
 */
package com.jalmeno.utils;

final class ProgressRunnable implements Runnable
{

        final LoadingSolutionActivity activity;

        ProgressRunnable( LoadingSolutionActivity activity )
        {
            this.activity = activity;
        }

        @Override
        public final void run()
        {
            while( this.activity.progress < 1000 && this.activity.running )
            {
            	activity.progress = activity.nextProgressValue();
                try
                {
                    Thread.sleep( 50L );
                }
                catch(InterruptedException e)
                {
                    // An interrupt is only logged; the loop goes on until the progress value or
                    // the running flag ends it.
                    e.printStackTrace();
                }

                activity.handler.post(new ProgressUpdater(this));
            }
            // Restart the progress bar from zero while still waiting
            if( this.activity.running )
            	this.activity.startProgressThread();
            DebugLog.log();
        }

    
}
