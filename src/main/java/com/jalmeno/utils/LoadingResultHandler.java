/*
 * Receives the server task's outcome for the loading screen, stops its progress loop, and returns
 * the answer to the caller as a result intent before closing the screen.
 */
package com.jalmeno.utils;

import android.content.Intent;

import com.jalmeno.chessps.ServerRequestTask;

final class LoadingResultHandler extends ServerRequestTask
{

        final LoadingSolutionActivity activity;

        LoadingResultHandler(LoadingSolutionActivity activity)
        {
        	this.activity = activity;
        }

        @Override
        public final void onSolution( String result )
        {
            DebugLog.log();
            this.activity.running = false;
            Intent intent = new Intent();
    		intent.putExtra("result", result);
    		// Both outcomes use the same result code, so the caller tells them apart by whether
    		// "result" or "errorMsg" is present.
    		this.activity.setResult( 34513, intent );
    		this.activity.finish();
        }

        @Override
        public final void onError( String errorMsg)
        {
    			DebugLog.log();
    			this.activity.running = false;
    			Intent intent = new Intent();
    			intent.putExtra("errorMsg", errorMsg);
    			this.activity.setResult( 34513, intent );
    	    	this.activity.finish();
        }

    
}
