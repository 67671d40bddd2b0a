/*
 * Writes info-level log lines of the form "Class.method() 12.line msg: text" naming a caller, only
 * when debugging is enabled in the app config.
 */
package com.jalmeno.utils;

import android.util.Log;

import com.jalmeno.chessps.AppConfig;

public final class DebugLog {
	
	/**
	* Just print the current function name and line number
	*/
	public static void log() {
		logMessage("");
	}
	
	/**
	* Print the current function name and line number plus the given msg
	* @param msg
	*/
	public static void logMessage(String msg) {
		printLog(msg);
	}
	
	private static void printLog(String msg){
		if (AppConfig.debugEnabled) {
			// Frame 4 is a fixed depth, so adding or removing a wrapper between the caller and
			// this method changes which frame gets reported.
			StackTraceElement l = Thread.currentThread().getStackTrace()[4];
			StringBuilder sb = new StringBuilder();
			sb.append(l.getClassName()).append(".");
			sb.append(l.getMethodName()).append("() ");
			sb.append(l.getLineNumber()).append(".line");
			if(""!=msg) sb.append(" msg: ").append(msg);
			Log.i( AppConfig.logTag, sb.toString());
		}
	}
}
