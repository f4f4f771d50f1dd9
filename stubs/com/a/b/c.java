/*
 * Small working replacement for the rate-this-app library com.a.b, shipped only obfuscated
 * and served by no registry: counts launches and decides when the rate dialog opens by itself.
 */
package com.a.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class c {

	private static final String LAUNCHES = "launches";
	private static final String FIRST_LAUNCH = "first_launch";
	private static final String DONE = "done";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
	}

	/** Counts one launch and remembers when the first one was. */
	public static void a(Context context) {
		SharedPreferences prefs = prefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1);
		if (!prefs.contains(FIRST_LAUNCH)) {
			editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
		}
		editor.commit();
	}

	/**
	 * True once at least that many days have passed since the first launch and at least that
	 * many launches are counted, unless the user chose Rate or No thanks.
	 */
	public static boolean a(Context context, int days, int launches) {
		SharedPreferences prefs = prefs(context);
		long since = System.currentTimeMillis()
				- prefs.getLong(FIRST_LAUNCH, System.currentTimeMillis());
		return !prefs.getBoolean(DONE, false)
				&& prefs.getInt(LAUNCHES, 0) >= launches
				&& since >= days * DateUtils.DAY_IN_MILLIS;
	}

	/** Stops the asking, after Rate or No thanks. */
	static void done(Context context) {
		prefs(context).edit().putBoolean(DONE, true).commit();
	}
}
