/*
 * Turns numbers and codes into display strings.
 */
package com.tortevio.sdk.util;

import java.text.DecimalFormat;

public final class DataUtil {
	
	/**
	 * L is in hundredths: 5 gives "0.05", 1234 gives "12.34" and 1200 gives "12".
	 */
	public static String longToString(long L){
		return (L % 100) != 0 ? (L < 100 ? "0." + Long.toString(L / 10)
				+ Long.toString(L % 10) : new DecimalFormat("#.00").format(L / 100.0)) : String.valueOf(L / 100);
	}
	
	public static String sizeToString(double size){
		return new DecimalFormat("#.00").format(size);		
	}
	
	public static String formatConsumeCode(String consumeCode) {
		// Inserts a space after every four characters except the last group: "12345678" becomes
		// "1234 5678".
		return consumeCode.replaceAll(".{4}(?!$)","$0 ");
	}

}
