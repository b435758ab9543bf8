/*
 * Exercises the accident service menu and its sub-pages under Robolectric. It covers emergency and
 * hotline buttons that confirm before dialing, the claim-form web page, and the my-location page,
 * which shows a GPS fix on a map, reverse-geocodes it and shares it by SMS. Two Geocoder shadows
 * replace the platform geocoder per test through @Config: one builds an address from the
 * coordinates and one returns null. The public static helpers open and assertCallAfterAsking each
 * consume one entry from an activity shadow's queue of started intents.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.web.GeneralWebViewActivity;
import de.solsarel.pnwwp.maps.MapLocationGeocoding;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AccidentServiceTest {

	/**
	 * The geocoder's answer: the app makes its Geocoder inside its background task, out of a
	 * test's reach, so ShadowGeocoder.setFromLocation can't be given to it.
	 */
	@Implements(Geocoder.class)
	public static class AddressGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.GERMANY);
			// Putting the coordinates into the address lines lets the later assertion "Zeil 50.1,
			// 60313 Frankfurt 8.6" show two things: the fix reached the geocoder, and the two
			// lines are joined with ", ".
			address.setAddressLine(0, "Zeil " + latitude);
			address.setAddressLine(1, "60313 Frankfurt " + longitude);
			return Collections.singletonList(address);
		}
	}

	/** The geocoder that finds no address or has no service: null, as Android allows. */
	@Implements(Geocoder.class)
	public static class NoAnswerGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return null;
		}
	}

	/**
	 * The same LocationManager the activities obtain, so provider state and simulated locations
	 * set on its shadow reach them.
	 */
	private final LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.LOCATION_SERVICE);

	/** Starts the screen that from asked for, checking that it is type. */
	public static <T extends Activity> T open(Activity from, Class<T> type) {
		// Consumes the next started intent, then builds the target activity from that intent so
		// its extras arrive.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks a call button: it asks first and calls the number only on yes. */
	public static void assertCallAfterAsking(Activity activity, int buttonId, String number) {
		activity.findViewById(buttonId).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// peek leaves the queue untouched; nothing may be started before the dialog is answered.
		assertNull(shadowOf(activity).peekNextStartedActivity());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The call starts only after the confirm click, through the main looper, so the looper is
		// drained before the intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// For example, number "112" must give the data string "tel:112".
		assertEquals("tel:" + number, call.getDataString());
	}

	private AccidentServiceActivity startAccidentService() {
		return Robolectric.buildActivity(AccidentServiceActivity.class).setup().get();
	}

	@Test
	public void emergencyNumbersAskThenCallFireAndPolice() {
		AccidentServiceActivity service = startAccidentService();
		service.findViewById(R.id.accident_service_btn_1).performClick();
		EmergencyNumbersActivity numbers = open(service, EmergencyNumbersActivity.class);

		assertCallAfterAsking(numbers, R.id.emergency_numbers_btn_1, "112");
		assertCallAfterAsking(numbers, R.id.emergency_numbers_btn_2, "110");
	}

	@Test
	public void damageReportCallsHotlinesAndOpensClaimForm() {
		AccidentServiceActivity service = startAccidentService();
		service.findViewById(R.id.accident_service_btn_2).performClick();
		DamageReportActivity report = open(service, DamageReportActivity.class);

		assertCallAfterAsking(report, R.id.damage_report_btn_1, report.getString(R.string.damage_report_tel_number_1));
		assertCallAfterAsking(report, R.id.damage_report_btn_2, report.getString(R.string.damage_report_tel_number_2));

		report.findViewById(R.id.damage_report_btn_3).performClick();
		// Peeks rather than consumes, so open can still take the same intent and launch the web
		// page from it.
		Intent intent = shadowOf(report).peekNextStartedActivity();
		String url = intent.getStringExtra("url_extra");
		assertTrue(url.startsWith("http"));
		GeneralWebViewActivity web = open(report, GeneralWebViewActivity.class);
		// The web page must load exactly the URL passed in the extra and show the claim-form title
		// in its title bar.
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_content_view)).getLastLoadedUrl());
		assertEquals(web.getString(R.string.claim_form_title),
				((TextView) web.findViewById(R.id.window_title_bar)).getText().toString());
	}

	@Test
	@Config(shadows = AddressGeocoder.class)
	public void myLocationShowsPositionAndAddressAndSendsIt() {
		// Runs AsyncTask background work directly on the calling thread, so the geocoding started
		// by the fix completes within the looper idle below.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// GPS is enabled before the menu button is clicked; with it off, the page does not open,
		// as myLocationNeedsGpsAndAFix shows.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		AccidentServiceActivity service = startAccidentService();
		service.findViewById(R.id.accident_service_btn_5).performClick();
		MyLocationActivity myLocation = open(service, MyLocationActivity.class);
		shadowOf(Looper.getMainLooper()).idle();

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(50.1);
		fix.setLongitude(8.6);
		// Delivers the fix to the shadow LocationManager's listeners; the idle then runs the map
		// and address updates it triggers.
		shadowOf(locationManager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();

		GoogleMap map = ((SupportMapFragment) myLocation.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		// Exactly one marker, and both it and the camera target sit on the fix, within a tolerance
		// of 1e-9.
		assertEquals(1, map.getMarkers().size());
		LatLng marker = map.getMarkers().get(0).getPosition();
		assertEquals(50.1, marker.latitude, 1e-9);
		assertEquals(8.6, marker.longitude, 1e-9);
		assertEquals(50.1, map.getCameraTarget().latitude, 1e-9);
		assertEquals(8.6, map.getCameraTarget().longitude, 1e-9);
		assertEquals("Zeil 50.1, 60313 Frankfurt 8.6", myLocation.addressText.getText().toString());

		myLocation.findViewById(R.id.my_location_sms_btn).performClick();
		Intent sms = shadowOf(myLocation).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The SMS body must contain both coordinates as written in the fix.
		assertTrue(sms.getStringExtra("sms_body").contains("50.1"));
		assertTrue(sms.getStringExtra("sms_body").contains("8.6"));

		myLocation.findViewById(R.id.my_location_numbers_btn).performClick();
		open(myLocation, EmergencyNumbersActivity.class);
	}

	@Test
	public void myLocationNeedsGpsAndAFix() {
		// With GPS off, the button shows only the gps_not_available alert and starts nothing.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		AccidentServiceActivity service = startAccidentService();
		service.findViewById(R.id.accident_service_btn_5).performClick();
		assertEquals(service.getString(R.string.gps_not_available),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(service).getNextStartedActivity());

		// GPS on but no fix yet: the page opens and places no marker
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		service.findViewById(R.id.accident_service_btn_5).performClick();
		MyLocationActivity myLocation = open(service, MyLocationActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing identify-position with no simulated fix must leave the map without a marker or
		// camera target and the address empty.
		myLocation.findViewById(R.id.my_location_identify_position_btn).performClick();
		GoogleMap map = ((SupportMapFragment) myLocation.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		assertTrue(map.getMarkers().isEmpty());
		assertNull(map.getCameraTarget());
		assertEquals("", myLocation.addressText.getText().toString());
	}

	@Test
	@Config(shadows = NoAnswerGeocoder.class)
	public void positionWithoutAddressShowsNoAddress() {
		// A null answer from the geocoder must yield an empty string, not an exception.
		assertEquals("", MapLocationGeocoding.reverseGeoCode(RuntimeEnvironment.getApplication(), 50.1, 8.6));
	}
}
