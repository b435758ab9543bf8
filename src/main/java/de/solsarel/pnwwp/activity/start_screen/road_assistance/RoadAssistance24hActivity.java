/*
 * Screen listing road-assistance phone numbers, each behind a button. setContentView comes before
 * addNewButton, which is handed ids of views in that layout. Each of the three buttons is paired
 * with a phone-call dialog built by AlertDialogFactory from an alert text and a number string.
 */
package de.solsarel.pnwwp.activity.start_screen.road_assistance;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;
import de.solsarel.pnwwp.context.AlertDialogFactory;

public class RoadAssistance24hActivity extends ActivityWithButtons {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.road_assistance_24h_page);

		// Each dialog is built once here in onCreate, so its strings are read when the screen is
		// created, not when the button is pressed.
		addNewButton(
				R.id.road_assistance_24h_btn_1,
				AlertDialogFactory.createPhoneCallDialog(this,
						getString(R.string.road_assistance_24h_tel_1_alert),
						getString(R.string.road_assistance_24h_tel_1)));
		addNewButton(
				R.id.road_assistance_24h_btn_2,
				AlertDialogFactory.createPhoneCallDialog(this,
						getString(R.string.road_assistance_24h_tel_2_alert),
						getString(R.string.road_assistance_24h_tel_2)));
		addNewButton(
				R.id.road_assistance_24h_btn_3,
				AlertDialogFactory.createPhoneCallDialog(this,
						getString(R.string.road_assistance_24h_tel_3_alert),
						getString(R.string.road_assistance_24h_tel_4)));

	}

	/**
	 * Returns the 24-hour assistance title text for the inherited title-bar hook.
	 */
	@Override
	public String getCustomTitleBarText() {

		return getString(R.string.road_assistance_24h_titlebar_text);
	}
}
