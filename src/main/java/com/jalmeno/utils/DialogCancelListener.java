/*
 * Button handler that cancels its dialog, which also runs any cancel listener set on it, and
 * leaves the owning activity open.
 */
package com.jalmeno.utils;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener
{

	final Dialog dialog;

        DialogCancelListener( Dialog dialog )
        {
        	this.dialog = dialog;
        }

        @Override
        public final void onClick( View view )
        {
            this.dialog.cancel();
        }
    
}
