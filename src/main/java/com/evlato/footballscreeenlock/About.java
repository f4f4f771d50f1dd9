/*
 * Shows the activity_about layout and nothing else; it has no state or actions.
 */
package com.evlato.footballscreeenlock;

import android.app.Activity;
import android.os.Bundle;

import com.evlato.football.R;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
