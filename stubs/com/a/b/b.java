/*
 * Small working replacement for the rate-this-app library com.a.b, shipped only obfuscated
 * and served by no registry: the dialog that asks the user to rate the app.
 */
package com.a.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class b extends DialogFragment {

	private static final String[] COLOURS = { "title", "title_background",
			"background", "message", "buttons" };

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Context context = getActivity();
		Bundle args = getArguments();
		TextView title = new TextView(context);
		title.setText("Rate this app");
		title.setTextSize(20);
		title.setPadding(32, 32, 32, 32);
		title.setTextColor(args.getInt(COLOURS[0]));
		title.setBackgroundColor(args.getInt(COLOURS[1]));
		TextView message = new TextView(context);
		message.setText("If you enjoy this app, please take a moment to rate it.");
		message.setPadding(32, 32, 32, 32);
		message.setTextColor(args.getInt(COLOURS[3]));

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
							"market://details?id=" + context.getPackageName())));
				}
				if (which != DialogInterface.BUTTON_NEUTRAL) {
					c.done(context);
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setCustomTitle(title).setView(message)
				.setPositiveButton("Rate", listener)
				.setNeutralButton("Later", listener);
		if (args.getBoolean("no_thanks")) {
			builder.setNegativeButton("No thanks", listener);
		}
		final AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(args.getInt(COLOURS[2])));
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface d) {
				for (int which : new int[] { DialogInterface.BUTTON_POSITIVE,
						DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE }) {
					dialog.getButton(which).setTextColor(args.getInt(COLOURS[4]));
				}
			}
		});
		setCancelable(args.getBoolean("cancelable"));
		return dialog;
	}

	/** Builds the dialog: whether No thanks shows, whether it can be cancelled, its colours. */
	public static class a {

		private final Bundle args = new Bundle();

		public a(Context context) {
		}

		public a a(boolean showNoThanks) {
			args.putBoolean("no_thanks", showNoThanks);
			return this;
		}

		public a b(boolean cancelable) {
			args.putBoolean("cancelable", cancelable);
			return this;
		}

		/** Title text colour. */
		public a a(int colour) {
			return colour(0, colour);
		}

		/** Title background colour. */
		public a b(int colour) {
			return colour(1, colour);
		}

		/** Dialog background colour. */
		public a c(int colour) {
			return colour(2, colour);
		}

		/** Message text colour. */
		public a d(int colour) {
			return colour(3, colour);
		}

		/** Buttons' text colour. */
		public a e(int colour) {
			return colour(4, colour);
		}

		private a colour(int index, int value) {
			args.putInt(COLOURS[index], value);
			return this;
		}

		public b a() {
			b dialog = new b();
			dialog.setArguments(args);
			return dialog;
		}
	}
}
