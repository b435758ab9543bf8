/*
 * Shows the fixed app_info_page layout with its own title bar text and keeps no state.
 */
package de.solsarel.pnwwp.activity.web;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

public class AppInfoWebActivity extends BaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_info_page);
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.app_info_titlebar_text);
	}

}
