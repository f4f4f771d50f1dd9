package com.evlato.footballscreeenlock;

import android.widget.TextView;

import java.util.Calendar;

/**
 * This class handles updating the LockScreenActivity's display of the current
 * time and date.
 * 
 */
public class ClockUpdater {

	private TextView timeView; // the TextView for displaying the time
	private TextView dateView; // the TextView for displaying the date
	private String[] weekdays = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" }; // day-of-week strings
	private String[] months = { "January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December" }; // month
																				// strings

	/**
	 * Constructor -- sets our 2 TextViews to plug time and date information
	 * into.
	 * 
	 * @param t
	 *            The TextView we'll plug the current time into.
	 * @param d
	 *            The TextView we'll plug the current date into.
	 */
	public ClockUpdater(TextView t, TextView d) {

		timeView = t; // set local var to incoming TextView
		dateView = d; // set local var to incoming TextView

	}

	/**
	 * Calculates the current date and time, then sets the TextViews to those
	 * strings.
	 */
	public void updateDisplay() {

		// if either TextView is null, don't even bother doing anything ...
		if (timeView == null || dateView == null)
			return;

		// calculate the different variables for date and time strings
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		// DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes weekdays 0..6.
		String dayAsText = weekdays[c.get(Calendar.DAY_OF_WEEK) - 1];
		int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		// MONTH is 0-based, matching months directly: 0 is January.
		String monthAsText = months[c.get(Calendar.MONTH)];

		// tack them all together into a single string to set the time TextView
		// to
		String timeAsText = "";

		// Gives a fixed 24-hour HH:MM; 9:05 becomes "09:05", 14:30 stays "14:30".
		if (hour < 10) // zero-pad hours less than 10
			timeAsText += 0;
		// hour is int, so the + joins as text, not arithmetic, because the left side is a String.
		timeAsText += hour + ":";
		if (minute < 10) // zero-pad minutes less than 10
			timeAsText += 0;
		timeAsText += minute;

		// set the time TextView
		timeView.setText(timeAsText);

		// tack everything together into a single string to set the date
		// TextView to
		String dateAsText = dayAsText + ", " + dayOfMonth + " " + monthAsText;

		// set the date TextView
		dateView.setText(dateAsText);

	}

}
