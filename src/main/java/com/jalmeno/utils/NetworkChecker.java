/*
 * Reports why the device can't reach the internet: it first asks the connectivity service for an
 * active network, then makes a live HTTP request, and returns a localized message for the failing
 * step, or null when both pass.
 */
package com.jalmeno.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.jalmeno.chessps.R;

import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkChecker {
	
    private static boolean hasInternetAccess() {
    	
        boolean ret = false;
        
        try {
            // Blocking request on the caller's thread; any exception, including a connect timeout
            // after 1.5 s, leaves the result false.
            HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(1500);
            urlc.connect();
            // Only a 200 status counts as access; any other code is treated as offline.
            ret = (urlc.getResponseCode() == 200);
            urlc.disconnect();
        } catch (Exception e) {
            Log.e("ERROR","Error checking internet connection", e);
        }
        
        return ret;
    }
    
    public static String checkNetworkError( Activity activity ) {
    	
    	String ret = null;

    	ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo netInfo = cm.getActiveNetworkInfo();
    	boolean networkAvailable = netInfo != null;

    	if( networkAvailable ){
    		boolean hasInternetAccess = hasInternetAccess();
    		if( !hasInternetAccess )
    			ret = activity.getResources().getString( R.string.NotConnectedToInternet );
    	} else
			ret = activity.getResources().getString( R.string.NoNetworkAvailable );

    	return ret;

	  }
}
