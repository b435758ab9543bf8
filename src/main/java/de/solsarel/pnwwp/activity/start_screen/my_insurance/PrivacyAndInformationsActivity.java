package de.solsarel.pnwwp.activity.start_screen.my_insurance;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

/**
 * Activity with privacy and info text
 * 
 */
public class PrivacyAndInformationsActivity extends BaseActivity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A static page that shows only the privacy and information layout. No state is kept or
		// restored.
		this.setContentView(R.layout.privacy_and_information_page);

	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.p_and_i_titlebar_text);
	}
}
