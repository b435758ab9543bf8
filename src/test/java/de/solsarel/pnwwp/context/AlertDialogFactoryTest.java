/*
 * Checks the dialogs AlertDialogFactory builds and GeoLocationClient's geolocation prompt. Each
 * dialog is shown, one button is pressed, and the intent started through the application's shadow
 * is inspected. Negative and plain OK buttons must start nothing. Positive buttons start the given
 * activity or a phone call, and the prompt passes the user's answer to the WebView callback.
 */
package de.solsarel.pnwwp.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.GeolocationPermissions;

import de.solsarel.pnwwp.activity.start_screen.insurance.InsuranceActivity;
import de.solsarel.pnwwp.net.GeoLocationClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogFactoryTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A set-up host activity for the dialogs; JUnit makes a new test instance, and so a new
	 * activity, for each test.
	 */
	private final Activity activity = Robolectric.buildActivity(InsuranceActivity.class).setup().get();

	@Test
	public void internetAndAlertDialogs() {
		// Five-argument form with a URL and a title. The negative button must close the dialog and
		// start nothing.
		AlertDialog dialog = AlertDialogFactory.accessInternetDialog(activity, "Internet?", InsuranceActivity.class,
				"http://127.0.0.1:8089/", "Titel");
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());

		// In the three-argument form, the positive button starts InsuranceActivity with an intent
		// that has no extras at all.
		click(AlertDialogFactory.accessInternetDialog(activity, "Internet?", InsuranceActivity.class),
				DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(InsuranceActivity.class.getName(), intent.getComponent().getClassName());
		assertNull(intent.getExtras());

		// createAlert's positive button only dismisses the dialog.
		dialog = AlertDialogFactory.createAlert(activity, "Hinweis");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void phoneCallAndLocationDialogs() {
		// Negative makes no call; positive starts ACTION_CALL with a tel: URI built from the given
		// number.
		click(AlertDialogFactory.createPhoneCallDialog(activity, "Anrufen?", "0000000001"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());
		click(AlertDialogFactory.createPhoneCallDialog(activity, "Anrufen?", "0000000001"), DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, intent.getAction());
		assertEquals("tel:0000000001", intent.getDataString());

		// Each invoke is recorded as "origin allow retain" in order, so the two answers can be
		// compared as one string.
		final List<String> answers = new ArrayList<String>();
		GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
			public void invoke(String origin, boolean allow, boolean retain) {
				answers.add(origin + " " + allow + " " + retain);
			}
		};
		GeoLocationClient client = new GeoLocationClient(activity);
		// Each prompt shows a new dialog, which getLatestAlertDialog then picks up.
		client.onGeolocationPermissionsShowPrompt("http://127.0.0.1:8089", callback);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		client.onGeolocationPermissionsShowPrompt("http://127.0.0.1:8089", callback);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		// Positive allows and negative denies; in both cases retain is false, so the answer is not
		// remembered for the origin.
		assertEquals("[http://127.0.0.1:8089 true false, http://127.0.0.1:8089 false false]", answers.toString());
	}

	/**
	 * Shows the dialog first if needed, because an AlertDialog's getButton returns null until the
	 * dialog has been shown. The idle then runs the work the button posts.
	 */
	private static void click(AlertDialog dialog, int button) {
		if (!dialog.isShowing()) {
			dialog.show();
		}
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
