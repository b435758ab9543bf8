/*
 * Exercises the claim form with entities stored beforehand through EntityHelper. It covers
 * prefilling from personal, consultant, vehicle and stored claim data, and sections that toggle
 * one at a time. It also covers the date and list pickers, the geocoded accident location, and
 * photo thumbnails from the album and the camera. Last come the values kept across a destroyed
 * activity and clearing through the delete dialog. The two nested shadows replace the geocoder and
 * media-store scanning only in tests that name them in @Config. The static helpers idle, tap, jpeg
 * and choosePhoto are also used by ClaimFormSendTest.
 */
package de.solsarel.pnwwp.activity.claimform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.MyInsuranceActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ClaimData;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.persistence.entity.PersonalData;
import de.solsarel.pnwwp.persistence.entity.VehicleData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class ClaimFormActivityTest {

	/** The device's geocoding service: one address for any position. */
	@Implements(Geocoder.class)
	public static class OneAddressGeocoder {
		/**
		 * Reports a geocoder as available.
		 */
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		/**
		 * Ignores the coordinates and maxResults and always returns the same two-line address. The
		 * form shows it as "Hauptstraße 1, 12345 Musterstadt".
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.GERMANY);
			address.setAddressLine(0, "Hauptstraße 1");
			address.setAddressLine(1, "12345 Musterstadt");
			return Collections.singletonList(address);
		}
	}

	/** The device's media store: a scanned file keeps its file uri. */
	@Implements(MediaStore.class)
	public static class FileKeepingMediaStore {
		/**
		 * Returns a file uri for the scanned file itself.
		 */
		@Implementation
		protected static Uri scanFile(ContentResolver resolver, File file) {
			return Uri.fromFile(file);
		}
	}

	/**
	 * The cast needs the application class to be ApplicationContext, which EntityHelper takes.
	 */
	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();

	@Test
	@Config(shadows = { OneAddressGeocoder.class, FileKeepingMediaStore.class })
	public void formIsPrefilledFilledInKeptAndCleared() throws Exception {
		PersonalData person = new PersonalData();
		person.firstName = "Erika";
		person.birthDate = "01.02.1980";
		save(PersonalData.class, person);
		ConsultantData consultant = new ConsultantData();
		consultant.name = "Max Berater";
		save(ConsultantData.class, consultant);
		// With two vehicles that both have a plate city, the form shows a picker instead of
		// filling one in.
		save(VehicleData.class, vehicle("K", "Golf", "AB 1"));
		save(VehicleData.class, vehicle("BN", "Polo", "CD 2"));

		ActivityController<ClaimFormActivity> controller = Robolectric.buildActivity(ClaimFormActivity.class).setup();
		ClaimFormActivity form = controller.get();
		// Runs posted main-looper work, such as loading the stored data and showing the vehicle
		// picker, before anything is read.
		idle();
		assertEquals("Erika", form.insuranceHolderNameTxt.getText().toString());
		assertEquals("01.02.1980", form.insuranceHolderBirthdate.getText().toString());
		assertEquals("Max Berater", form.insuranceHolderConsultant.getText().toString());
		// two vehicles: the car picker
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("BN", form.vehicleCity.getText().toString());
		assertEquals("Polo", form.vehicleModel.getText().toString());

		// sections: one open at a time
		tap(form.findViewById(R.id.claim_form_insurance_data_title));
		assertEquals(View.VISIBLE, form.findViewById(R.id.cf_insurance_holder_data_section).getVisibility());
		tap(form.findViewById(R.id.claim_form_accident_data_title));
		assertEquals(View.VISIBLE, form.findViewById(R.id.cf_accident_data_section).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.cf_insurance_holder_data_section).getVisibility());

		// The picker's months start at zero: month 2, day 5 of 2024 shows as 05.03.2024.
		pickDate(form.dateText, 2024, 2, 5);
		assertEquals("05.03.2024", form.dateText.getText().toString());
		// Overwrites the prefilled birth date; clearing later brings back the stored 01.02.1980.
		pickDate(form.insuranceHolderBirthdate, 1981, 0, 9);
		assertEquals("09.01.1981", form.insuranceHolderBirthdate.getText().toString());
		tap(form.driverTypeTxt);
		// Item 1 of the driver list and item 2 of the damage list are the entries checked below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("Ehepartner/Lebenspartner", form.driverTypeTxt.getText().toString());
		tap(form.damageTypeText);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("Vollkaskoschaden", form.damageTypeText.getText().toString());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(50.94);
		fix.setLongitude(6.96);
		// The fix only has to exist; the geocoder shadow ignores its coordinates.
		shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(fix);
		// The lookup runs in an AsyncTask. A paused executor holds it until runAll, and idle then
		// runs its result on the main looper; without both steps the text would still be empty.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		form.refreshLocBtn.performClick();
		background.runAll();
		idle();
		assertEquals("Hauptstraße 1, 12345 Musterstadt", form.accidentLocationTxt.getText().toString());

		// photos from the album and from the camera become thumbnails
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File album = jpeg(new File(app.getCacheDir(), "album.jpg"));
		ShadowActivity.IntentForResult request = choosePhoto(form, form.photoBtn1, R.id.album_photo_btn);
		// The album result returns a file uri of a real JPEG, which is decoded into a thumbnail.
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
		request = choosePhoto(form, form.photoBtn2, R.id.camera_photo_btn);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		// The camera request names its output file in EXTRA_OUTPUT. The test writes a JPEG there
		// and then delivers a result with null data, the way a camera app would.
		jpeg(new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, null);
		// A BitmapDrawable background shows that a thumbnail was decoded and set on the button.
		assertTrue(form.photoBtn1.getBackground() instanceof BitmapDrawable);
		assertTrue(form.photoBtn2.getBackground() instanceof BitmapDrawable);

		form.readNoteBtn.performClick();
		assertEquals(MyInsuranceActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());

		// kept on leaving and shown again
		controller.pause().stop().destroy();
		ClaimFormActivity again = Robolectric.buildActivity(ClaimFormActivity.class).setup().get();
		idle();
		assertEquals("BN", again.vehicleCity.getText().toString());
		assertEquals("05.03.2024", again.dateText.getText().toString());
		assertEquals("Vollkaskoschaden", again.damageTypeText.getText().toString());
		assertEquals("Hauptstraße 1, 12345 Musterstadt", again.accidentLocationTxt.getText().toString());
		assertTrue(again.photoBtn2.getBackground() instanceof BitmapDrawable);

		// delete dialog clears the form back to the master data
		again.deleteDataBtn.performClick();
		idle();
		AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(again.getString(R.string.alert_delete_data_msg), shadowOf(delete).getMessage());
		delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Claim fields go back to empty, while fields backed by master data return to the stored
		// personal data.
		assertEquals("", again.accidentLocationTxt.getText().toString());
		assertEquals("", again.damageTypeText.getText().toString());
		assertEquals("01.02.1980", again.insuranceHolderBirthdate.getText().toString());
		assertFalse(again.photoBtn2.getBackground() instanceof BitmapDrawable);
		assertTrue(new EntityHelper<ClaimData>(app, ClaimData.class).listAll().isEmpty());
		// After clearing, the two-item vehicle picker appears again.
		assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
	}

	@Test
	public void albumPhotoOfAProviderWithoutDataColumnIsTakenFromTheUriPath() throws Exception {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Uri picked = Uri.parse("content://media" + jpeg(new File(app.getCacheDir(), "album.jpg")).getAbsolutePath());
		// The cursor has only _display_name and is registered for exactly this uri.
		RoboCursor noDataColumn = new RoboCursor();
		noDataColumn.setColumnNames(Collections.singletonList("_display_name"));
		noDataColumn.setResults(new Object[][] { { "album.jpg" } });
		shadowOf(app.getContentResolver()).setCursor(picked, noDataColumn);

		ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class).setup().get();
		idle();
		ShadowActivity.IntentForResult request = choosePhoto(form, form.photoBtn3, R.id.album_photo_btn);
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertTrue(form.photoBtn3.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void storedClaimWinsOverMasterDataAndVehiclesNeedAPlateCity() {
		PersonalData person = new PersonalData();
		person.firstName = "Erika";
		person.lastName = "Muster";
		save(PersonalData.class, person);
		ClaimData claim = new ClaimData();
		claim.firstName = "Hans";
		save(ClaimData.class, claim);
		save(ConsultantData.class, new ConsultantData());
		save(VehicleData.class, vehicle("K", "Golf", "AB 1"));
		// A vehicle with an empty plate city is ignored, leaving one vehicle, which is filled in
		// without a picker.
		save(VehicleData.class, vehicle("", "Polo", "CD 2"));

		ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class).setup().get();
		idle();
		assertEquals("Hans", form.insuranceHolderNameTxt.getText().toString());
		assertEquals("Muster", form.insuranceHolderLastNameTxt.getText().toString());
		// the vehicle without plate city doesn't count: the other one is shown without a picker
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Golf", form.vehicleModel.getText().toString());
	}

	private <T> void save(Class<T> type, T entity) {
		new EntityHelper<T>(app, type).saveOrUpdate(entity);
	}

	private static VehicleData vehicle(String city, String model, String number) {
		VehicleData vehicle = new VehicleData();
		vehicle.vehicleCity = city;
		vehicle.vehicleModel = model;
		vehicle.vehicleNumber = number;
		return vehicle;
	}

	/**
	 * A 40x30 black JPEG; the same file is returned so calls can be chained.
	 */
	static File jpeg(File file) throws Exception {
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap as the touch listeners see it: the finger lifts. */
	static void tap(View view) {
		// Sends a bare ACTION_UP at 0,0 with no matching down event, then idles so any dialog the
		// listener shows can be looked up.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}

	private static void pickDate(View field, int year, int month, int day) {
		// The latest dialog must be a DatePickerDialog or the cast throws; updateDate takes a
		// zero-based month, and the positive button commits the date.
		tap(field);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Taps a photo button and the pre-camera dialog's button; returns the request started. */
	static ShadowActivity.IntentForResult choosePhoto(ClaimFormActivity form, View photoButton, int dialogButton) {
		photoButton.performClick();
		idle();
		// The pre-camera dialog is taken as the latest dialog; dialogButton picks album or camera.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(dialogButton).performClick();
		idle();
		// Takes the request off the activity's queue, so the next call returns the next request.
		return shadowOf(form).getNextStartedActivityForResult();
	}
}
