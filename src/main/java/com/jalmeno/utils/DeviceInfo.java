/*
 * Collects app and device details into a JSON object: build identifiers, the telephony device id
 * and the first Google account name.
 */
package com.jalmeno.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.jalmeno.chessps.AppConfig;
import com.jalmeno.chessps.MainScreen;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    public static String getGoogleAccountName(Context context) {
		final Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		// Returns the first account of type "com.google", or null when the device has none.
		return accounts.length > 0 ? accounts[0].name : null;
	}

    public static JSONObject buildDeviceInfo(Activity activity){
	    JSONObject jsonObj = new JSONObject();
	    try {
			jsonObj.put("appversion", AppConfig.appVersion);
		    jsonObj.put("os_version", System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")");
		    jsonObj.put("os_api_level", Build.VERSION.SDK);
		    jsonObj.put("device", Build.DEVICE);
		    jsonObj.put("model_and_product", Build.MODEL + " (" + Build.PRODUCT + ")");
		    
		    // The telephony service comes from the static MainScreen.context, while accounts are
		    // read through the given activity.
		    TelephonyManager tm = (TelephonyManager) MainScreen.context.getSystemService(Context.TELEPHONY_SERVICE);
		    String deviceId = tm.getDeviceId();
		    jsonObj.put("device_id", deviceId);
		    
		    String accountName = getGoogleAccountName(activity);
		    // A missing account is stored as an empty string, so the key is always present.
		    if( null == accountName ) {
		    	jsonObj.put("account_name", "");
		    } else {
		    	jsonObj.put("account_name", accountName);
		    }
		} catch (JSONException e) {
			// On a JSON error the object is still returned, holding only the keys put before the
			// failure.
			e.printStackTrace();
		}

    	return jsonObj;
    }

}
