package com.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in a named SharedPreferences file. Writes are committed at
 * once, because EulActivity ends the process in onPause right after storing.
 */
public class Preferences {

	/**
	 * A missing key reads as 0, the same as a stored 0.
	 */
	public static int getInt(Context context, String file, String key) {
		return prefs(context, file).getInt(key, 0);
	}

	/**
	 * A missing key reads as an empty string, not null.
	 */
	public static String getString(Context context, String file, String key) {
		return prefs(context, file).getString(key, "");
	}

	public static void putInt(Context context, String file, String key, int value) {
		prefs(context, file).edit().putInt(key, value).commit();
	}

	public static void putString(Context context, String file, String key, String value) {
		prefs(context, file).edit().putString(key, value).commit();
	}

	private static SharedPreferences prefs(Context context, String file) {
		// MODE_PRIVATE keeps the file readable by this app only.
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}
}
