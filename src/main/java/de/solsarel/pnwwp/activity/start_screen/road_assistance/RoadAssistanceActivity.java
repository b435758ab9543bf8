/*
 * Road-assistance menu screen. Two buttons are passed to addNewButton with the classes
 * RoadAssistance24hActivity and ProtectionLetterActivity. A third button checks GPS before
 * starting MyLocationActivity; if GPSProviderResolver reports the provider off, an alert with the
 * gps_not_available text is shown instead and no activity starts.
 */
package de.solsarel.pnwwp.activity.start_screen.road_assistance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;
import de.solsarel.pnwwp.activity.start_screen.accident_service.MyLocationActivity;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.context.GPSProviderResolver;

public class RoadAssistanceActivity extends ActivityWithButtons {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.road_assistance_page);

		addNewButton(R.id.road_assistance_btn_1,
				RoadAssistance24hActivity.class);

		addNewButton(R.id.road_assistance_btn_2, ProtectionLetterActivity.class);

		// This button gets its own listener so that the GPS state is checked when it is clicked,
		// not when the screen is created.
		Button button = (Button) findViewById(R.id.road_assistance_btn_3);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The check runs on every click, so GPS switched on while this screen is open is
				// picked up on the next tap.
				if (!GPSProviderResolver.isGPSProviderEnabled(
						RoadAssistanceActivity.this)) {
					AlertDialogFactory.createAlert(
							RoadAssistanceActivity.this,
							RoadAssistanceActivity.this.getString(
									R.string.gps_not_available)).show();
				} else {
					startActivity(new Intent(RoadAssistanceActivity.this, MyLocationActivity.class));
				}
			}
		});

	}

	@Override
	public String getCustomTitleBarText() {

		return getString(R.string.road_assistance_titlebar_text);
	}
}
