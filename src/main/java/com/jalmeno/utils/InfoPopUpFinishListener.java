/*
 * Click handler that only finishes the BWSInfoPopUpActivity given to its constructor, setting no
 * result.
 */
package com.jalmeno.utils;

import android.view.View;

final class InfoPopUpFinishListener implements View.OnClickListener
{

		final BWSInfoPopUpActivity activity;

        InfoPopUpFinishListener( BWSInfoPopUpActivity activity )
        {
        	this.activity = activity;
        }

        @Override
        public final void onClick( View view )
        {
            activity.finish();
        }
    
}
