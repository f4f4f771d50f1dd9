/*
 * Shows a lock screen above the keyguard: it fills the screen, keeps it on, draws the time and
 * date through ClockUpdater, and bounces a football with its shadow. It reads the "data"
 * preferences that LaunchActivity writes: when "list" is not "enable" it finishes at once, and
 * "sound" decides whether the kick and crowd clips play. A touch down on the ball hides it, plays
 * the frame animation and, after a 2.5-second countdown, closes the activity with a slide
 * transition. Back is ignored, and onDestroy releases both media players.
 */
package com.evlato.footballscreeenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlato.football.R;

public class LockScreenActivity extends Activity {

	ImageView frameImage;
	ImageView footImage;
	ImageView shadowImage;
	AnimationDrawable frameAnimation;

	TextView timeView;
	TextView dateView;
	SharedPreferences prefs;
	MediaPlayer kickSound;
	MediaPlayer crowdSound;
	boolean soundEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_SHOW_WHEN_LOCKED lets this window appear above the keyguard, and KEEP_SCREEN_ON
		// stops the display timing out while it shows.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_main);
		frameImage = (ImageView) findViewById(R.id.i1);
		footImage = (ImageView) findViewById(R.id.i9);
		
		// Both players are created up front so the touch handler only has to start them; onDestroy
		// releases them.
		kickSound = MediaPlayer.create(this, R.raw.foot_kick_cut);
		crowdSound  = MediaPlayer.create(this, R.raw.foot_crowd_1);
		
		timeView = (TextView) findViewById(R.id.time);
		dateView = (TextView) findViewById(R.id.date);
		shadowImage = (ImageView) findViewById(R.id.shad);
		ClockUpdater clock = new ClockUpdater(timeView, dateView);
		clock.updateDisplay();
		
        Typeface titleFace = Typeface.createFromAsset(getAssets(), "fonts/didot.ttf");
        timeView.setTypeface(titleFace);
        dateView.setTypeface(titleFace);
        

		prefs = getApplicationContext().getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// The "enable" default keeps the lock on when LaunchActivity has never stored a state.
		String lockState = prefs.getString("list", "enable");
		prefs.getString("type", "umb");
		soundEnabled  = prefs.getBoolean("sound", false);

		frameImage.setBackgroundResource(R.drawable.fot_changer);

		// The cast needs fot_changer to be an animation list; any other drawable throws
		// ClassCastException here, outside the try below.
		frameAnimation = (AnimationDrawable) frameImage.getBackground();

		RotateAnimation spinAnim = new RotateAnimation(0, 350, 30, 15);
		spinAnim.setInterpolator(new LinearInterpolator());
		spinAnim.setRepeatCount(Animation.INFINITE);
		spinAnim.setDuration(900);
		Animation animMove = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.bounce);
		Animation animMove2 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shadbounce);
		
		shadowImage.startAnimation(animMove2);
		footImage.startAnimation(animMove);

		 animMove.setAnimationListener(new Animation.AnimationListener() {
	            @Override
	            public void onAnimationStart(Animation animation) {
	            
	            }

	            @Override
	            public void onAnimationRepeat(Animation animation) {
	            	// Runs each time the bounce repeats, setting the ball's Y pivot to 100 pixels.
	            	footImage.setPivotY(100);
	            }

	            @Override
	            public void onAnimationEnd(Animation animation) {
	            }
	        });
	
	
		
		
	
		// Any exception from starting the service or attaching the touch listener is caught and
		// dropped.
		try {
			if (lockState.equals("enable")) {
				// Starting the service while it already runs only delivers a new start request to
				// it.
				Intent serviceIntent = new Intent(this, LockScreenService.class);
				startService(serviceIntent);

				footImage.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Only the touch down kicks; the rest of the gesture starts no second timer.
						if (event.getAction() != MotionEvent.ACTION_DOWN) {
							return true;
						}
						if(soundEnabled){
							
							kickSound.start();
							
						}
						
						// Clearing the animations and hiding ball and shadow leaves only the frame
						// animation visible.
						footImage.setAnimation(null);
						shadowImage.setAnimation(null);
						shadowImage.setVisibility(View.INVISIBLE);
						footImage.setVisibility(View.INVISIBLE);

						frameAnimation.start();

						// 2500 ms with 100 ms ticks gives about 25 onTick calls before onFinish.
						CountDownTimer c = new CountDownTimer(2500, 100) {

							@Override
							public void onTick(long millisUntilFinished) {
								
								if(soundEnabled){
								// start() is issued on every tick, so the crowd clip begins on the
								// first one.
								crowdSound.start();
								}

							}

							@Override
							public void onFinish() {
								// Stops both clips only when sound was on, because only then were
								// they started.
								if(soundEnabled){
                               crowdSound.stop();
                               kickSound.stop();
								}

								// Sets the enter and exit animations, then finish() closes the
								// lock screen.
								overridePendingTransition(R.anim.righttoleft,
										R.anim.stable);
								finish();

							}
						};

						c.start();

						return true;

					}

				});
			} else {

				finish();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Handle the resume event.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
	
		// Views are looked up again and the clock redrawn on every resume, since ClockUpdater sets
		// the text once per call and nothing else refreshes it.
		timeView = (TextView) findViewById(R.id.time);
		dateView = (TextView) findViewById(R.id.date);
		ClockUpdater clock = new ClockUpdater(timeView, dateView);
		clock.updateDisplay();
		 Typeface titleFace = Typeface.createFromAsset(getAssets(), "fonts/didot.ttf");
	        timeView.setTypeface(titleFace);
	        dateView.setTypeface(titleFace);

		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A countdown still running (the screen rotated mid-kick) then leaves the released players be.
		soundEnabled = false;
		// MediaPlayer.create returns null when it fails.
		if (kickSound != null) {
			kickSound.release();
		}
		if (crowdSound != null) {
			crowdSound.release();
		}
	}

	/**
	 * Override the onBackPressed() and do nothing.
	 */
	@Override
	public void onBackPressed() {
	
		
	}

	

	/**
	 * Handle the window attached event.
	 */
	@Override
	public void onAttachedToWindow() {
		Log.i("TESTE", "onAttachedToWindow");
		super.onAttachedToWindow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Home is reported as unhandled by returning false without passing it to super; other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Log.i("TESTE", "BOTAO HOME");
			return false;
		}
				return super.onKeyDown(keyCode, event);
	}
}
