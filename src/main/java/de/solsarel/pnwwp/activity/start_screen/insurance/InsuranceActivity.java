/*
 * Shows the fixed insurance_page layout with its own title bar text and sets no listeners or
 * state.
 */
package de.solsarel.pnwwp.activity.start_screen.insurance;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

public class InsuranceActivity extends BaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insurance_page);
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.insurance_titlebar_text);
	}

}
