/*
 * String helpers: one shifts each character down by 10 and reverses the order, the other decodes
 * Base64 into UTF-8 text.
 */
package com.jalmeno.utils;

import android.util.Base64;

public final class StringDecoder {
	public static String unshiftAndReverse( String str ){
		int len = str.length();
		int i = 0;
		char[] cs0 = new char[len];
		for( i = 0; i < len ; i++ ){
			// Example: "kl" becomes "ab", then is reversed to "ba"; codes below 10 wrap around as
			// char.
			cs0[i] = (char)( str.charAt(i) - 10);
		}
		char[] cs1 = new char[len];
		for( i = 0; i < len ; i++ ){
			cs1[i] = cs0[len - 1 - i];
		}
		for( i = 0; i < len ; i++ ){
			cs0[i] = cs1[i];
		}
		return new String( cs0 );
	}
	
  public static String base64Decode( String encoded ){
  	String s = null;
  	// Any decoding failure is swallowed, and the method then returns null.
  	try{
  		byte[] data = Base64.decode( encoded, Base64.DEFAULT);
  		s = new String(data, "UTF-8");
    } catch (Exception e) {
		}
    	return s;
  }
}
