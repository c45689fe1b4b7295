/*
 * Converts strings to and from Base64 with Android's Base64 and the DEFAULT flag, which line-wraps
 * encoded output. encode and decode return their input unchanged when the StringUtils2 check fails
 * or an exception is caught.
 */
package com.valnonia.core.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

	
	/**
	 * Returns null for null or empty input; malformed Base64 is not caught here and reaches the
	 * caller.
	 */
	public static String decryptBASE64(String s) {
		String data = null;
		if (s != null && s.length() != 0)
			try {
				byte bytes[] = s.getBytes("UTF-8");
				data = new String(android.util.Base64.decode(bytes, 0,
						bytes.length, android.util.Base64.DEFAULT), "UTF-8");
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data = null;
			}
		return data;
	}
	
	  public static String encode(String string){
		  try {
			if(StringUtils2.StringNotNull(string)){
				  string=Base64.encodeToString(string.getBytes(),Base64.DEFAULT);
			  }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}
	
	public static String decode(String string){
		try {
			if(StringUtils2.StringNotNull(string)){
				 string=new String(Base64.decode(string, Base64.DEFAULT));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}
}
