/*
 * Holds ad unit identifiers and a helper that counts calendar months between dates.
 */
package com.quavanix.helper;

import android.annotation.SuppressLint;

import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Constant {
	
	public static final String Banner_ad = "YOUR_BANNER_AD_UNIT_ID";
	public static final String FullScreen_ad = "YOUR_FULLSCREEN_AD_UNIT_ID";

	/**
	 * Ignores days, so March 2020 to January 2021 gives 121*12+0 minus 120*12+2, which is 10; a
	 * reversed order gives a negative result.
	 */
	public final static int getMonthsDifference(Date date1, Date date2) {
	    return (date2.getYear() * 12 + date2.getMonth()) - (date1.getYear() * 12 + date1.getMonth());
	}
}
