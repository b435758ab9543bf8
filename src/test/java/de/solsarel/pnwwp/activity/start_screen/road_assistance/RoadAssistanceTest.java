/*
 * Opens the road-assistance menu and follows each of its three buttons. It reuses
 * AccidentServiceTest's open, which takes the menu and the expected screen class and returns that
 * screen, and assertCallAfterAsking, which takes a button id and the expected number. The GPS
 * provider's state decides whether the third button opens MyLocationActivity or shows an alert and
 * starts nothing.
 */
package de.solsarel.pnwwp.activity.start_screen.road_assistance;

import static de.solsarel.pnwwp.activity.start_screen.accident_service.AccidentServiceTest.assertCallAfterAsking;
import static de.solsarel.pnwwp.activity.start_screen.accident_service.AccidentServiceTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.accident_service.MyLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RoadAssistanceTest {

	/**
	 * Shared with both tests so each can switch the GPS provider on or off before the screen is
	 * built.
	 */
	private final LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.LOCATION_SERVICE);

	@Test
	public void roadAssistanceCallsProtectionLetterAndMyLocation() {
		// GPS is enabled so that the third button opens MyLocationActivity rather than the alert
		// checked in the second test.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		RoadAssistanceActivity assistance = Robolectric.buildActivity(RoadAssistanceActivity.class).setup().get();

		assistance.findViewById(R.id.road_assistance_btn_1).performClick();
		// The returned hotline screen is used to click its buttons directly.
		RoadAssistance24hActivity hotlines = open(assistance, RoadAssistance24hActivity.class);
		assertCallAfterAsking(hotlines, R.id.road_assistance_24h_btn_1, hotlines.getString(R.string.road_assistance_24h_tel_1));
		assertCallAfterAsking(hotlines, R.id.road_assistance_24h_btn_2, hotlines.getString(R.string.road_assistance_24h_tel_2));
		// The third hotline button is expected to call the number in road_assistance_24h_tel_4.
		assertCallAfterAsking(hotlines, R.id.road_assistance_24h_btn_3, hotlines.getString(R.string.road_assistance_24h_tel_4));

		assistance.findViewById(R.id.road_assistance_btn_2).performClick();
		ProtectionLetterActivity letter = open(assistance, ProtectionLetterActivity.class);
		// The protection letter screen shows its own title in window_title_bar.
		assertEquals(letter.getString(R.string.protection_letter_titlebar_text),
				((TextView) letter.findViewById(R.id.window_title_bar)).getText().toString());

		assistance.findViewById(R.id.road_assistance_btn_3).performClick();
		open(assistance, MyLocationActivity.class);
	}

	@Test
	public void myLocationWithGpsOffShowsAlert() {
		// GPS is off before the screen is built. The third button must then show gps_not_available
		// and start no activity.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		RoadAssistanceActivity assistance = Robolectric.buildActivity(RoadAssistanceActivity.class).setup().get();
		assistance.findViewById(R.id.road_assistance_btn_3).performClick();
		assertEquals(assistance.getString(R.string.gps_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(assistance).getNextStartedActivity());
	}
}
