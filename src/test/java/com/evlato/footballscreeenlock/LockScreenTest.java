/*
 * Checks the lock screen pieces under Robolectric: the service's screen-off receiver,
 * LockScreenActivity's response to the "list" setting, the ball touch that kicks and unlocks, and
 * ClockUpdater's text. Timings are driven by idling the paused main looper for set durations, so
 * posted delays run only when the test advances the clock.
 */
package com.evlato.footballscreeenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlato.football.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE);

	private Intent screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// Idling delivers the broadcast to registered receivers, and the result is null when no
		// activity was started.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void serviceShowsTheLockScreenOnScreenOffUntilDestroyed() {
		ServiceController<LockScreenService> service =
				Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
		Intent lock = screenOff();
		assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		service.destroy();
		// Destroying the service unregistered the receiver, so the second screen-off starts
		// nothing.
		assertNull(screenOff());
	}

	@Test
	public void lockScreenFollowsTheListSetting() {
		data.edit().putString("list", "enable").commit();
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		assertTrue(((TextView) lock.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d"));
		assertFalse(((TextView) lock.findViewById(R.id.date)).getText().toString().isEmpty());
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
		data.edit().putString("list", "disable").commit();
		// create() alone is enough, because with "disable" the activity finishes while being
		// created.
		assertTrue(Robolectric.buildActivity(LockScreenActivity.class).create().get().isFinishing());
	}

	@Test
	public void touchOnTheBallKicksAndUnlocksAfterTwoAndAHalfSeconds() {
		// Every media source reports a 500 ms duration and no preparation delay, so players
		// prepare at once under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		data.edit().putBoolean("sound", true).commit();
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		View ball = lock.findViewById(R.id.i9);
		// ASSERT makes any call on the crowd player in an invalid state fail the test, including
		// during the later idles.
		shadowOf(lock.crowdSound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(lock.kickSound.isPlaying());
		assertEquals(View.INVISIBLE, ball.getVisibility());
		assertEquals(View.INVISIBLE, lock.findViewById(R.id.shad).getVisibility());
		// Timeline from the down event: after 300 ms, then 2100 more, 2400 ms have passed and the
		// lock is still open; 200 more gives 2600 ms and it is finishing, so the unlock falls in
		// that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// The rest of the gesture starts no second countdown that would play the stopped crowd.
		ball.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertFalse(lock.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(lock.isFinishing());
		// Lets the remaining delayed work run, so any late call on the stopped crowd player would
		// still hit the ASSERT behaviour.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	@Test
	public void clockShowsTimeAndFullDate() {
		TextView time = new TextView(app);
		TextView date = new TextView(app);
		Calendar now = Calendar.getInstance();
		new ClockUpdater(time, date).updateDisplay();
		// The expected time is 24-hour with zero padding, so 9:05 in the evening reads 21:05.
		assertEquals(String.format(Locale.ENGLISH, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY),
				now.get(Calendar.MINUTE)), time.getText().toString());
		// Uses full weekday and month names in English, with an unpadded day.
		assertEquals(new SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH).format(now.getTime()),
				date.getText().toString());
	}
}
