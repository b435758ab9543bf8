/*
 * Shows its layout with one button that returns to the start screen, under the ask consultant
 * title.
 */
package de.solsarel.pnwwp.activity;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.WPStartScreenActivity;

/**
 * Success activity.
 * 
 * 
 */
public class ChooseConsultantSuccActivity extends ActivityWithButtons {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_consultant_succ_page);
		// This is registered after setContentView so findViewById finds the button. The base class
		// attaches its click listener in onStart.
		addNewButton(R.id.consultant_succ_btn, WPStartScreenActivity.class);
	}

	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.ask_consultant_title);
	}

}
