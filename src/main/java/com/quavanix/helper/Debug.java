package com.quavanix.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class Debug {

	/**
	 * Every method below does nothing while this stays false, so flip it to see logs and toasts.
	 */
	private static final boolean DEBUG = false;
	
	/**
	 * Send Error message in log cat
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg)
	{
		// The prefix marks the level inside the message, since all levels share the caller's tag.
		if (DEBUG)
			Log.e(tag, "[Error] > " + msg);
	}

	/**
	 * Send Information message in log cat
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg)
	{
		if (DEBUG)
			Log.i(tag, "[Info] > " + msg);
	}

	/**
	 * Send warning message in log cat
	 * @param tag
	 * @param msg
	 */
	public static void w(String tag, String msg)
	{
		if (DEBUG)
			Log.w(tag, "[Warning] > " + msg);
	}

	/**
	 * Send debug message in log cat
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg)
	{
		if (DEBUG)
			Log.d(tag, "[Debug] > " + msg);
	}
	/**
	 * Show Toast for debugging 
	 * @param context
	 * @param msg
	 */
	public static void showToast(Activity context, String msg)
	{
		// Needs an Activity context; with DEBUG false the context is never touched, so null passes
		// silently.
		if (DEBUG)
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
