package de.solsarel.pnwwp.activity.start_screen.my_insurance;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

/**
 * Activity with disclaimer text
 * 
 */
public class DisclaimerActivity extends BaseActivity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A static page that shows only the disclaimer layout. No state is kept or restored.
		this.setContentView(R.layout.disclaimer_page);

	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.disclaimer_titlebar_text);
	}
}
