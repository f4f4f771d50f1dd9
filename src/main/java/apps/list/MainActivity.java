/*
 * Lists three app names in a plain list view, and tapping a row opens the store page of the
 * package at the same position in PACKAGES.
 */
package apps.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evlato.football.R;

/**
 * The maker's other apps, the ones LaunchActivity.addShortcuts links; a tap opens the app's
 * store page.
 */
public class MainActivity extends Activity {

	/**
	 * Must match the names in onCreate entry for entry, because the tapped position indexes this
	 * array directly. For example, row 1 opens com.evlato.sunookar.
	 */
	private static final String[] PACKAGES = { "com.evlato.treasure",
			"com.evlato.sunookar", "com.evlato.umbrella" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_list);
		// Built at runtime because the names come from string resources.
		String[] names = { getString(R.string.shortcurt3),
				getString(R.string.shortcurt2), getString(R.string.umbrella_app) };
		ListView list = (ListView) findViewById(R.id.apps);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + PACKAGES[position])));
			}
		});
	}
}
