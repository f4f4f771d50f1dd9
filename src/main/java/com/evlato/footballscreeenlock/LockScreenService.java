/*
 * Keeps a screen-off receiver registered for the service's lifetime: it is registered in onCreate
 * and unregistered in onDestroy, so the lock screen can appear only while the service exists.
 */
package com.evlato.footballscreeenlock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Shows LockScreenActivity each time the screen goes off, from its creation until it is
 * destroyed.
 */
public class LockScreenService extends Service {

	private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent lockIntent = new Intent(context, LockScreenActivity.class);
			// Required because the activity is started from a service context, which has no task
			// of its own.
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(lockIntent);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Asks the system to recreate the service if its process is killed; the start intent
		// itself is ignored.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
