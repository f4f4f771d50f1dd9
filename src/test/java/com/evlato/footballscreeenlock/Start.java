/*
 * Runs the app end to end as a console walk-through. It starts whatever activity the manifest
 * names as launcher, starts the service that activity asked for, sends a screen-off broadcast,
 * opens the activity that broadcast started, and prints the text of both screens. Classes are
 * found by name from the intents, so nothing here names an app class.
 */
package com.evlato.footballscreeenlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the app with Robolectric as its host. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity launch = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
				launcher.getComponent().getClassName()), launcher).setup().get();
		System.out.println("Launch screen: " + screen(launch.getWindow().getDecorView()));

		Intent serviceIntent = shadowOf(app).getNextStartedService();
		Robolectric.buildService((Class<? extends Service>) Class.forName(
				serviceIntent.getComponent().getClassName()), serviceIntent).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();

		Intent lockIntent = shadowOf(app).getNextStartedActivity();
		Activity lock = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
				lockIntent.getComponent().getClassName()), lockIntent).setup().get();
		System.out.println("Lock screen: " + screen(lock.getWindow().getDecorView()));
	}

	/** The text of every shown TextView (buttons too) under view, in order. */
	private static String screen(View view) {
		if (view instanceof TextView) {
			// A TextView's own visibility is not checked; only groups that are not VISIBLE are
			// skipped, along with all their children.
			return "[" + ((TextView) view).getText() + "] ";
		}
		String text = "";
		if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text += screen(((ViewGroup) view).getChildAt(i));
			}
		}
		return text;
	}
}
