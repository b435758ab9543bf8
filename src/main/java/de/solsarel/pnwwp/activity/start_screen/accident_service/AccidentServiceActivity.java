/*
 * Shows the accident-help menu: four buttons open their pages directly through the inherited
 * addNewButton wiring, and the fifth opens the location page only when a GPS provider is enabled,
 * otherwise showing an alert with the GPS-unavailable text. The title bar text is supplied through
 * getCustomTitleBarText.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;
import de.solsarel.pnwwp.activity.start_screen.accident_service.conduct_tipps.ConductTipsActivity;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.context.GPSProviderResolver;

public class AccidentServiceActivity extends ActivityWithButtons {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident_service_page);
		
		addNewButton(R.id.accident_service_btn_1, EmergencyNumbersActivity.class);
		addNewButton(R.id.accident_service_btn_2, DamageReportActivity.class);
		addNewButton(R.id.accident_service_btn_3, ConductTipsActivity.class);
		addNewButton(R.id.accident_service_btn_4, NotesActivity.class);
		
		// This button is wired by hand because its target is decided at click time; the GPS check
		// runs on every click, so turning GPS on later works without reopening this screen.
		Button myLocationBtn = (Button) findViewById(R.id.accident_service_btn_5);
		myLocationBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// the location page needs GPS, so warn instead of opening it
				if (!GPSProviderResolver.isGPSProviderEnabled(AccidentServiceActivity.this))
				{
					AlertDialogFactory.createAlert(AccidentServiceActivity.this, 
						AccidentServiceActivity.this.getString(R.string.gps_not_available)).show();
				}
				else
					startActivity(new Intent(AccidentServiceActivity.this, MyLocationActivity.class));
			}
		});
	}

	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.accident_service_titlebar_text);
	}
}
