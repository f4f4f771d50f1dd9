package com.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evlato.football.R;

/**
 * The feedback screen: Send hands the typed message to an app of the user's choice.
 */
public class FeedBack extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
	}

	/**
	 * Bound from the layout's Send button.
	 */
	public void send(View v) {
		EditText message = (EditText) findViewById(R.id.message);
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Subject is the app name and the feedback string joined by one space.
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " "
				+ getString(R.string.feedback));
		sendIntent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
		// A chooser, so the user picks the sending app each time; an empty field still sends an
		// empty text.
		startActivity(Intent.createChooser(sendIntent, getString(R.string.send)));
	}
}
