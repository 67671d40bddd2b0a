/*
 * Close button handler for InfoPopup: one tap finishes that activity without setting a result.
 */
package com.jalmeno.utils;

import android.view.View;

final class InfoPopupCloseListener implements View.OnClickListener
{

		final InfoPopup popup;

        InfoPopupCloseListener( InfoPopup activity )
        {
        	this.popup = activity;
        }

        @Override
        public final void onClick( View view )
        {
            this.popup.finish();
        }
    
}
