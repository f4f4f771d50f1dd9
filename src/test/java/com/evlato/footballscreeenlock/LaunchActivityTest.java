/*
 * Drives LaunchActivity under Robolectric and checks what it leaves behind: the shared "data"
 * preferences, services started or stopped, launcher shortcut broadcasts, started activities and
 * shown dialogs. It then follows the menu into About, FeedBack and MainActivity. Robolectric
 * resets the application and its preferences before each test, so every test starts from a first
 * launch, while preferences persist across launches within one test.
 */
package com.evlato.footballscreeenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import apps.list.MainActivity;

import com.evlato.football.R;
import com.feedback.FeedBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The tests seed and read the app's settings through this file, under the keys "list" and
	 * "sound".
	 */
	private final SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE);

	private LaunchActivity launch() {
		// setup() runs create, start, postCreate, resume and visible, so anything LaunchActivity
		// does on opening has already happened.
		return Robolectric.buildActivity(LaunchActivity.class).setup().get();
	}

	/** Opens the launch screen's menu and picks an item; returns the activity it started. */
	private Intent pick(LaunchActivity activity, int item) {
		activity.findViewById(R.id.pop_up).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Calls the menu's listener directly instead of clicking a menu row, and the assert
		// requires the item to be reported as handled.
		assertTrue(shadowOf(popup).getOnMenuItemClickListener()
				.onMenuItemClick(popup.getMenu().findItem(item)));
		// Runs any work the handler posted to the main thread before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private int shortcutBroadcasts() {
		int count = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (intent.getAction().equals("com.android.launcher.action.INSTALL_SHORTCUT")) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void launchEnablesTheLockAndStartsTheService() {
		// Seeded with the opposite value so the assertion proves that launching writes "enable".
		data.edit().putString("list", "disable").commit();
		launch();
		assertEquals("enable", data.getString("list", null));
		assertEquals(LockScreenService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void shortcutsAreAddedOnTheFirstLaunchOnly() {
		launch();
		assertEquals(3, shortcutBroadcasts());
		// Without clearing, the first launch's three broadcasts would still be counted.
		shadowOf(app).clearBroadcastIntents();
		launch();
		assertEquals(0, shortcutBroadcasts());
	}

	@Test
	public void soundToggleWritesTheChoice() {
		LaunchActivity activity = launch();
		activity.findViewById(R.id.sound).performClick();
		// The defaults are the opposite of the expected values, so a missing key fails both checks
		// instead of passing.
		assertTrue(data.getBoolean("sound", false));
		activity.findViewById(R.id.sound).performClick();
		assertFalse(data.getBoolean("sound", true));
	}

	@Test
	public void stopAndStartButtons() {
		LaunchActivity activity = launch();
		// Drops the start made by launching, so the next started service read below must come from
		// the start button.
		shadowOf(app).clearStartedServices();
		activity.findViewById(R.id.stop).performClick();
		assertEquals("disable", data.getString("list", null));
		assertEquals(LockScreenService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		activity.findViewById(R.id.start).performClick();
		assertEquals("enable", data.getString("list", null));
		assertEquals(LockScreenService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void tellFriendsSharesThroughAChooser() {
		Intent chooser = pick(launch(), R.id.tell_friendshome);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("I recommend you this application"));
		// The trailing ampersand checks that the package id is followed by further query
		// parameters, not merely that it begins with a matching prefix.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.evlato.football&"));
	}

	@Test
	public void backOpensMoreAppsAndFinishes() {
		LaunchActivity activity = launch();
		activity.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAppShowsTheDialogAndRateOpensTheStorePage() {
		// The returned intent is ignored because this item shows a dialog instead of starting an
		// activity.
		pick(launch(), R.id.rateapp);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.evlato.football",
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutShowsItsText() {
		Intent intent = pick(launch(), R.id.about);
		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		// android.R.id.content is the frame holding the inflated layout, so child 0 is
		// activity_about's root; the test expects that root's second child, index 1, to be the
		// TextView with about_text.
		ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text),
				((TextView) layout.getChildAt(1)).getText().toString());
	}

	@Test
	public void feedbackSendsTheTypedMessage() {
		Intent intent = pick(launch(), R.id.feedBack);
		FeedBack feedBack = Robolectric.buildActivity(FeedBack.class, intent).setup().get();
		((EditText) feedBack.findViewById(R.id.message)).setText("Great ball");
		// The send button's click reaches FeedBack.send, which wraps the typed text in a chooser.
		feedBack.findViewById(R.id.send).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Great ball", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsRowOpensItsStorePage() {
		Intent intent = pick(launch(), R.id.more_app);
		MainActivity apps = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ListView list = (ListView) apps.findViewById(R.id.apps);
		// Row 1 shows the shortcurt2 string and, by matching position, opens the sunookar package.
		assertEquals(apps.getString(R.string.shortcurt2), list.getItemAtPosition(1));
		// Passes a null view with position and id both 1; MainActivity's listener uses only the
		// position.
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.evlato.sunookar",
				shadowOf(app).getNextStartedActivity().getDataString());
	}
}
