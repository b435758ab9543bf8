/*
 * Drives the parking-place screen through Robolectric: it fakes GPS fixes with the shadow
 * LocationManager, clicks buttons and dialog buttons, and then checks the alerts, started intents,
 * the scheduled alarm and the stored MyParkingData. Every helper that clicks then idles the main
 * looper, so posted work and new dialogs settle before anything is asserted. The long test runs
 * one visit in a fixed order (mark, route, time, note, photo, leave, reopen, delete), and each
 * step relies on the state the earlier ones left behind. The other tests cover a time earlier than
 * now, marking with and without a fix, and a device without a camera.
 */
package de.solsarel.pnwwp.activity.start_screen.parking_place_finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.context.MyParkingPlaceAlarmReceiver;
import de.solsarel.pnwwp.persistence.entity.MyParkingData;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class MyParkingPlaceActivityTest {

	/**
	 * The cast needs the test application to be the app's ApplicationContext; otherwise building
	 * the test instance fails with a ClassCastException.
	 */
	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
	private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	/**
	 * Shadow of the system AlarmManager, through which the tests read the alarm the screen
	 * schedules and check that deleting cancels it.
	 */
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/**
	 * Sets the GPS provider's last known location. The clicks on mark and route that follow are
	 * expected to use it, so a fix must be set before each click that needs a position.
	 */
	private void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	/**
	 * Idling after the click lets the runnables the click posts run, such as showing a dialog,
	 * before the caller asserts.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clickDialog(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads only the most recently created AlertDialog, so it must be called right after the click
	 * that shows the dialog in question.
	 */
	private static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/** Taps the time field and sets its picker to hour:minute. */
	private static void pickTime(Activity activity, int hour, int minute) {
		// The time field is opened by a touch-up event (downTime 0, eventTime 0, at 0,0) rather
		// than by performClick.
		activity.findViewById(R.id.parking_time_input).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Assumes the newest dialog is the time picker; the cast fails if the touch opened
		// nothing.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		// The positive button passes the picked time to the screen's listener, which fills the
		// field and schedules the alarm.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Once a photo is loaded, this background is a BitmapDrawable; the tests check for that type.
	 */
	private static Drawable photo1(Activity activity) {
		return activity.findViewById(R.id.parking_photo_btn1).getBackground();
	}

	@Test
	public void parkingPlaceIsMarkedTimedNotedPhotographedKeptAndDeleted() throws Exception {
		// Without the camera feature, the photo button shows an alert instead of the photo dialog
		// (see the last test).
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ActivityController<MyParkingPlaceActivity> controller = Robolectric.buildActivity(MyParkingPlaceActivity.class).setup();
		MyParkingPlaceActivity parking = controller.get();

		// This first fix becomes the marked parking place.
		fix(52.5, 13.4);
		click(parking, R.id.markBtn);
		assertEquals(parking.getString(R.string.mpp_current_location_saved_alert), alertMessage());

		// A second, different fix stands for where the user is now. The route intent must start
		// from it (52.6,13.3) and query the marked place (52.5,13.4).
		fix(52.6, 13.3);
		click(parking, R.id.routeBtn);
		Intent route = shadowOf(parking).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		assertEquals("geo:52.6,13.3?q=Parkplatz@52.5,13.4", route.getDataString());

		// a tap on the time field opens the picker; 14:05 sets the alarm for 13:55
		pickTime(parking, 14, 5);
		// The field shows a date, then ", 14:05".
		assertTrue(text(parking, R.id.parking_time_input).endsWith(", 14:05"));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		Calendar alarmTime = Calendar.getInstance();
		alarmTime.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(13, alarmTime.get(Calendar.HOUR_OF_DAY));
		assertEquals(55, alarmTime.get(Calendar.MINUTE));
		// The alarm's PendingIntent must target MyParkingPlaceAlarmReceiver, the receiver tested
		// in MyParkingPlaceAlarmReceiverTest.
		assertEquals(MyParkingPlaceAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		((EditText) parking.findViewById(R.id.parking_note_input)).setText("Deck 3, Platz 17");

		// photo 1: the dialog can't show a photo yet; the camera writes to the file it is given
		click(parking, R.id.parking_photo_btn1);
		Dialog preCamera = ShadowDialog.getLatestDialog();
		assertFalse(preCamera.findViewById(R.id.mpp_parking_show_photo_btn).isEnabled());
		// Android hands a file:// camera output of apps targeting below 30 to the media scanner,
		// which Robolectric lacks; for this click the app passes as one that hands the file on.
		int targetSdk = app.getApplicationInfo().targetSdkVersion;
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.R;
		clickDialog(preCamera, R.id.mpp_parking_camera_photo_btn);
		// Restored right after the click, so only the camera launch sees the raised target.
		app.getApplicationInfo().targetSdkVersion = targetSdk;
		Intent camera = shadowOf(parking).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The screen chooses the output file itself and passes it as EXTRA_OUTPUT; the test writes
		// a 200x150 JPEG there, as a camera would.
		String photoPath = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		// Pausing before the file is written and resuming after the result follows the lifecycle
		// of leaving the screen for the camera.
		controller.pause();
		try (FileOutputStream out = new FileOutputStream(photoPath)) {
			Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data intent, so the screen has to load the photo from the file it
		// chose.
		shadowOf(parking).receiveResult(camera, Activity.RESULT_OK, null);
		controller.resume();
		assertNotNull(((BitmapDrawable) photo1(parking)).getBitmap());

		click(parking, R.id.parking_photo_btn1);
		preCamera = ShadowDialog.getLatestDialog();
		clickDialog(preCamera, R.id.mpp_parking_show_photo_btn);
		Intent view = shadowOf(parking).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(photoPath, view.getData().getPath());
		assertEquals("image/*", view.getType());

		// leaving saves everything; the next visit shows it again
		controller.pause().stop().destroy();
		// Leaving is expected to store exactly one row, so the first row read back here is the
		// saved place.
		MyParkingData saved = new EntityHelper<MyParkingData>(app, MyParkingData.class).listAll().get(0);
		assertEquals(52.5, saved.latitude, 1e-9);
		assertEquals(13.4, saved.longitude, 1e-9);
		assertEquals(photoPath, saved.photo1Path);

		// A fresh activity on the same application and database, so everything it shows must come
		// from storage.
		controller = Robolectric.buildActivity(MyParkingPlaceActivity.class).setup();
		parking = controller.get();
		assertEquals("Deck 3, Platz 17", text(parking, R.id.parking_note_input));
		assertTrue(text(parking, R.id.parking_time_input).endsWith(", 14:05"));
		assertNotNull(((BitmapDrawable) photo1(parking)).getBitmap());
		// The route still starts from the last fix (52.6,13.3) and goes to the stored place.
		click(parking, R.id.routeBtn);
		assertEquals("geo:52.6,13.3?q=Parkplatz@52.5,13.4", shadowOf(parking).getNextStartedActivity().getDataString());

		// the delete dialog clears all and cancels the alarm
		click(parking, R.id.delete_parking_place_data_btn);
		AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button confirms the deletion.
		delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new EntityHelper<MyParkingData>(app, MyParkingData.class).listAll().isEmpty());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals("", text(parking, R.id.parking_note_input));
		assertEquals("", text(parking, R.id.parking_time_input));
		// After deleting, the button background is no longer a loaded photo.
		assertFalse(photo1(parking) instanceof BitmapDrawable);
		// With no stored place, route starts nothing and shows the not-found alert.
		click(parking, R.id.routeBtn);
		assertNull(shadowOf(parking).getNextStartedActivity());
		assertEquals(parking.getString(R.string.mpp_location_not_found_alert), alertMessage());
	}

	/** The screen's package is instrumented, so the screen reads the time from Robolectric's clock. */
	@Test
	@Config(instrumentedPackages = "de.solsarel.pnwwp.activity.start_screen.parking_place_finder")
	public void aParkingTimeEarlierThanNowIsTheNextDays() {
		// The fake clock is set to 22:30, today or tomorrow, whichever is not earlier than
		// System.currentTimeMillis().
		Calendar evening = Calendar.getInstance();
		evening.set(Calendar.HOUR_OF_DAY, 22);
		evening.set(Calendar.MINUTE, 30);
		if (evening.getTimeInMillis() < System.currentTimeMillis()) {
			evening.add(Calendar.DAY_OF_MONTH, 1);
		}
		SystemClock.setCurrentTimeMillis(evening.getTimeInMillis());
		MyParkingPlaceActivity parking = Robolectric.buildActivity(MyParkingPlaceActivity.class).setup().get();

		// At 22:30, 06:15 is earlier than now, so the screen takes 06:15 of the next day. The
		// field shows that date, and the alarm is ten minutes earlier, at 06:05.
		pickTime(parking, 6, 15);
		// The expectation moves one day on to match. Day-of-year is compared on both calendars, so
		// it also holds across New Year.
		evening.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(evening.getTime()) + ", 06:15",
				text(parking, R.id.parking_time_input));
		Calendar alarmTime = Calendar.getInstance();
		alarmTime.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
		assertEquals(evening.get(Calendar.DAY_OF_YEAR), alarmTime.get(Calendar.DAY_OF_YEAR));
		assertEquals(6, alarmTime.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, alarmTime.get(Calendar.MINUTE));
	}

	@Test
	public void markingAsksToReplaceAndNeedsAFix() {
		MyParkingPlaceActivity parking = Robolectric.buildActivity(MyParkingPlaceActivity.class).setup().get();

		// No fix has been set, so both mark and route show the not-found alert and start nothing.
		click(parking, R.id.markBtn);
		assertEquals(parking.getString(R.string.mpp_location_not_found_alert), alertMessage());
		click(parking, R.id.routeBtn);
		assertEquals(parking.getString(R.string.mpp_location_not_found_alert), alertMessage());
		assertNull(shadowOf(parking).getNextStartedActivity());

		fix(48.1, 11.5);
		click(parking, R.id.markBtn);
		fix(48.2, 11.6);
		// With a place already marked at 48.1/11.5, a second mark asks whether to replace it.
		click(parking, R.id.markBtn);
		AlertDialog replace = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(parking.getString(R.string.mpp_parking_place_dialog_text), alertMessage());
		// The negative button keeps the old place.
		replace.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(48.1, parking.latitude, 1e-9);

		click(parking, R.id.markBtn);
		// Asked again, the positive button takes the current fix, 48.2/11.6.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(48.2, parking.latitude, 1e-9);
		assertEquals(11.6, parking.longitude, 1e-9);
	}

	@Test
	public void photoButtonWithoutCameraShowsAlert() {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		MyParkingPlaceActivity parking = Robolectric.buildActivity(MyParkingPlaceActivity.class).setup().get();
		click(parking, R.id.parking_photo_btn2);
		assertEquals(parking.getString(R.string.camera_not_available), alertMessage());
		// Without a camera, the newest dialog is a plain alert, not the photo dialog, so it has no
		// camera button.
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.mpp_parking_camera_photo_btn));
	}
}
