/*
 * Static screen that only inflates the protection-letter layout and returns its title-bar text; it
 * keeps no state and sets no listeners.
 */
package de.solsarel.pnwwp.activity.start_screen.road_assistance;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

public class ProtectionLetterActivity extends BaseActivity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.protection_letter_page);
	}

	@Override
	public String getCustomTitleBarText() {

		return getString(R.string.protection_letter_titlebar_text);
	}

}
