/*
 * Shows two buttons, one for fire and one for police, each bound to a phone-call dialog built from
 * an alert text and a number resource.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;
import de.solsarel.pnwwp.context.AlertDialogFactory;

public class EmergencyNumbersActivity extends ActivityWithButtons {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.emergency_numbers_page);
		
		// Both dialogs are built eagerly here, before any click, from string resources looked up
		// once.
		addNewButton(R.id.emergency_numbers_btn_1, AlertDialogFactory.createPhoneCallDialog(
			this, 
			getString(R.string.emergency_numbers_fire_alert_text),
			getString(R.string.emergency_numbers_emergency_number)));
		
		addNewButton(R.id.emergency_numbers_btn_2, AlertDialogFactory.createPhoneCallDialog(
				this, 
				getString(R.string.emergency_numbers_police_alert_text), 
				getString(R.string.emergency_numbers_police_number)));
	}
	
	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.emergency_numbers_titlebar_text);
	}	
}
