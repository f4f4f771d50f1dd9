/*
 * Runs the app's home screen: it goes fullscreen, shows StartApp ads, adds three launcher
 * shortcuts on the first run, and keeps the lock screen's settings in the private "data"
 * preferences. The "list" key holds "enable" or "disable" and is written before LockScreenService
 * is started or stopped, while the sound toggle writes the "sound" boolean. onCreate itself
 * enables the lock and starts the service each time it runs. A popup menu leads to the about,
 * feedback, share, more-apps and rate actions, and the ad follows the activity's pause, resume and
 * back events.
 */
package com.evlato.footballscreeenlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ToggleButton;

import apps.list.MainActivity;

import com.a.b.b;
import com.a.b.c;
import com.evlato.football.R;
import com.feedback.FeedBack;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

@SuppressLint("NewApi")
public class LaunchActivity extends Activity {
	ToggleButton soundToggle;
	/**
	 * Reassigned from prefs.edit() in several places; addShortcuts and the toggle listener commit
	 * through whichever editor is current, so it must be set before addShortcuts runs.
	 */
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	TextView statusView;
	Typeface typeface ;
	Button popUpButton;
	/**
	 * Only written in addShortcuts, as the false value stored under PREF_KEY_SHORTCUT_ADDED.
	 */
	boolean shortcutAdded;
	/**
	 * Created in onCreate; the toggle, menu, back and lifecycle callbacks all call it, so they
	 * rely on onCreate having run first.
	 */
	private StartAppAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  // Initialised before any StartAppAd is created or the slider is shown below.
		  StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID",true);
		// Window features must be requested before setContentView, so this call and the fullscreen
		// flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_launch);
		View decorView = getWindow().getDecorView();
		// Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly
		// before they hide again, and LAYOUT_STABLE keeps the layout from resizing as they come
		// and go.
		decorView
				.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_IMMERSIVE
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		
		
		ad = new StartAppAd(this);
		
		StartAppAd.showSlider(this);
		
		
		
		

		prefs = getSharedPreferences("data", MODE_PRIVATE);
		soundToggle = (ToggleButton) findViewById(R.id.sound);

		prefsEditor = prefs.edit();
		// The key is absent on first launch, so the true default runs addShortcuts, which stores
		// false and makes later launches skip it; prefsEditor is assigned just above because
		// addShortcuts commits through it.
		if (prefs.getBoolean(
				"PREF_KEY_SHORTCUT_ADDED", true)) {
			addShortcuts();
		}

		ImageView footImage = (ImageView) findViewById(R.id.foot);
		AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.bounce);
		statusView = (TextView) findViewById(R.id.status);
		 typeface = Typeface.createFromAsset(getAssets(), "fonts/grobold.ttf");
		statusView.setTypeface(typeface);
		popUpButton = (Button) findViewById(R.id.pop_up);
	    popUpButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            showPopupMenu();
	        }
	    });

		
		
		
		soundToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Both branches store the choice under "sound", which LockScreenActivity reads at
				// start-up to decide whether to play its kick and crowd clips, then show an ad and
				// load the next one.
				if (isChecked) {
					// do something when check is selected

					prefsEditor.putBoolean("sound", true);
					prefsEditor.commit();
					ad.showAd();
					ad.loadAd();
					
				} else {
					// do something when unchecked
					prefsEditor.putBoolean("sound", false);
					prefsEditor.commit();
					ad.showAd();
					ad.loadAd();
				}

			}
		});
		
		
		
     // Same steps as startLockScreen, so every launch of this screen re-enables the lock and
     // starts the service even after stopLockScreen.
     prefsEditor = prefs.edit();
    	  prefsEditor.putString("list", "enable");
 			prefsEditor.commit();
 			
 			
 			
 			Intent serviceIntent = new Intent();
 			serviceIntent.setClass(this,LockScreenService.class);
 			//--start the service--
 			startService(serviceIntent);
		

	}

	/**
	 * Stores "enable" before starting the service, so LockScreenActivity finds the lock on when it
	 * reads "list"; the View argument is not read.
	 */
	public void startLockScreen(View v) {

		prefsEditor = prefs.edit();
		prefsEditor.putString("list", "enable");
		prefsEditor.commit();

		Intent serviceIntent = new Intent();
		serviceIntent.setClass(this,LockScreenService.class);
		//--start the service--
		startService(serviceIntent);

	}

	/**
	 * Stores "disable" before stopping the service; a LockScreenActivity opened later reads
	 * "disable" and finishes at once.
	 */
	public void stopLockScreen(View v) {
		prefsEditor = prefs.edit();
		prefsEditor.putString("list", "disable");
		prefsEditor.commit();

		Intent serviceIntent = new Intent();
		serviceIntent.setClass(this,LockScreenService.class);
		//--stop the service--
		stopService(serviceIntent);
	}

	/**
	 * One INSTALL_SHORTCUT intent is reused for all three broadcasts; each putExtra replaces the
	 * value under the same key, so every broadcast carries the name, icon and store-page target
	 * set just before it.
	 */
	protected void addShortcuts() {
		Log.d("hello mun", "i am running");
		// Adding home screen shortcuts that open store pages of other apps

		Intent shortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");

		shortcutIntent.putExtra("duplicate", false); // may it's already there
														// so don't duplicate
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.shortcurt3));

		Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
				.fromContext(getApplicationContext(), R.drawable.treasure_ic);

		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				iconResource);

		Intent targetIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.evlato.treasure"));
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent);

		sendBroadcast(shortcutIntent);

		// second shortcut
		shortcutIntent.putExtra("duplicate", false); // may it's already there
														// so don't duplicate
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.shortcurt2));

		Intent.ShortcutIconResource iconResource2 = Intent.ShortcutIconResource
				.fromContext(getApplicationContext(), R.drawable.snooker);

		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				iconResource2);

		Intent targetIntentS = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.evlato.sunookar"));
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntentS);
		sendBroadcast(shortcutIntent);
		
		

		
		// Third Shortcut
		shortcutIntent.putExtra("duplicate", false); // may it's already there
														// so don't duplicate
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				"Umbrella Screen Lock");

		Intent.ShortcutIconResource iconResource3 = Intent.ShortcutIconResource
				.fromContext(getApplicationContext(), R.drawable.umbrella);

		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				iconResource3);

		Intent targetIntentU = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.evlato.umbrella"));
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntentU);
		sendBroadcast(shortcutIntent);
		

		// Update preference to note that it's
		// already poked the Android
		// system about these shortcuts
		shortcutAdded = false;
		// Storing false makes the onCreate check skip this method on later launches.
		prefsEditor.putBoolean(
				"PREF_KEY_SHORTCUT_ADDED",
				shortcutAdded);
		prefsEditor.commit();
	}
	
	  /**
	   * Inflates main_hme into a new menu on each click, anchored to popUpButton, which onCreate
	   * must already have assigned.
	   */
	  public void showPopupMenu() {
	        PopupMenu popup = new PopupMenu(this, popUpButton);
	        MenuInflater inflater = popup.getMenuInflater();
	        inflater.inflate(R.menu.main_hme, popup.getMenu());        
	        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
		
		      @Override
		      public boolean onMenuItemClick(MenuItem item) {
		    	  // Stays false only when the id matches none of the five cases, so an unknown
		    	  // item falls to default and is reported as unhandled.
		    	  boolean eventHandled = false;
		            switch (item.getItemId()) {
		            case R.id.about:
		                closeOptionsMenu();

		                Intent about = new Intent(LaunchActivity.this,
		                        About.class);
		                // CLEAR_TOP brings an existing About instance in the task to the front and
		                // closes the activities above it, instead of stacking a new one.
		                about.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                startActivity(about);
		                ad.showAd();
		                ad.loadAd();
		                
		                eventHandled = true;
		                break;
		            case R.id.rateapp:
		                showRateDialog();
		                eventHandled = true;
		                break;

		            case R.id.feedBack:
		                closeOptionsMenu();

		                Intent feedBack = new Intent(LaunchActivity.this,
		                        FeedBack.class);
		                startActivity(feedBack);
		                ad.showAd();
		                ad.loadAd();
		                eventHandled = true;
		                break;

		            case R.id.tell_friendshome:
		                // Any exception while building or launching the share chooser is caught
		                // and dropped, and the item still counts as handled.
		                try {
		                    Intent sendIntent = new Intent(
		                            Intent.ACTION_SEND);
		                    sendIntent.setType("text/plain");
		                    // The link is built from getPackageName(), so it points to this app's
		                    // own store listing.
		                    String shareBody = "\n\n Hi,\n"
		                            + "Currently I am using this very good app so I recommend you this application"
		                            + "\n\n"
		                            + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en"
		                            + "\n\n";
		                    sendIntent.putExtra(
		                            android.content.Intent.EXTRA_SUBJECT,
		                            "Football Screen Lock : Android app");
		                    sendIntent.putExtra(
		                            android.content.Intent.EXTRA_TEXT,
		                            shareBody);
		                    startActivity(Intent.createChooser(sendIntent,
		                            "Share Via"));
		                } catch (Exception e) {

		                }
		                closeOptionsMenu();
		                eventHandled = true;
		                break;
		            case R.id.more_app:
		                closeOptionsMenu();

		    			
		                Intent moreApps = new Intent(LaunchActivity.this, MainActivity.class);
		    				startActivity(moreApps);
		                eventHandled = true;
		                break;

		            default:
		                break;
		            }
		            return eventHandled;

		      }
		});

	        popup.show();
	    }
	
	private void showRateDialog() {
		FragmentManager fm = getFragmentManager();

		// Builds a b by chaining calls on a new b.a with the given colours; it is then shown
		// through the fragment manager under the tag "dialog".
		b dialogFragment = new b.a(this).a(true)
				.b(false).a(Color.BLACK)
				.b(getResources().getColor(R.color.app_rate))
				.c(Color.WHITE).d(Color.BLACK)
				.e(Color.DKGRAY).a();


		dialogFragment.show(fm, "dialog");

	}
	
	 @Override
	    protected void onStart() {

	        super.onStart();
	       c.a(this);

	        // c.a(this) runs on every start, and showRateDialog follows only when c.a(this, 1, 4)
	        // returns true.
	        if (c.a(this, 1, 4)) {

	            showRateDialog();

	        }
	    }

	@Override
    public void onBackPressed() {
	
 // The ad gets the back event first, then MainActivity from apps.list is started and
 // super.onBackPressed closes this screen.
 ad.onBackPressed();

 startActivity(new Intent(LaunchActivity.this,
         MainActivity.class));

           super.onBackPressed();
    }
	
	@Override
	public void onPause() {
	    super.onPause();
	
	    // Pause and resume are forwarded to the ad so it follows this activity's lifecycle.
	    ad.onPause();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    ad.onResume();
	}

}
