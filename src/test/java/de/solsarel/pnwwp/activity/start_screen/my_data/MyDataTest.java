/*
 * Tests the "My data" pages. The personal-data page has a date picker and a delete that also
 * clears consultant data; the vehicles page has collapsible sections that share child ids. Pages
 * write to the database when torn down, so each scenario edits, destroys the activity and rebuilds
 * it to read values back from the rows. openFromMyData starts from the hub and returns the
 * consumed intent; tap and text are small helpers for touch input and reading a TextView.
 */
package de.solsarel.pnwwp.activity.start_screen.my_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.persistence.entity.PersonalData;
import de.solsarel.pnwwp.persistence.entity.VehicleData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();

	/** Opens a page from the My data hub by its button, as the user does. */
	private Intent openFromMyData(int buttonId) {
		MyDataActivity hub = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		hub.findViewById(buttonId).performClick();
		// Returns the intent the hub's button started, already removed from the application's
		// queue.
		return shadowOf(app).getNextStartedActivity();
	}

	private static void tap(View view) {
		// The birthday field and vehicle titles are driven by a DOWN/UP touch pair at the origin
		// rather than performClick.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static String text(ActivityController<?> page, int id) {
		return ((TextView) page.get().findViewById(id)).getText().toString();
	}

	@Test
	public void personalDataIsKeptAndDeleted() {
		Intent intent = openFromMyData(R.id.personal_data_btn);
		assertEquals(PersonalDataActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<PersonalDataActivity> page = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup();
		((EditText) page.get().findViewById(R.id.pDataFirstNameTxt)).setText("Anna");
		((EditText) page.get().findViewById(R.id.pDataCityTxt)).setText("Köln");

		tap(page.get().findViewById(R.id.pDataBirthdayTxt));
		DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The month is zero-based, so (1980, 2, 5) is 5 March 1980, shown as "05.03.1980".
		picker.updateDate(1980, 2, 5);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("05.03.1980", text(page, R.id.pDataBirthdayTxt));
		// Values are written during teardown, so the stored row is checked only after destroy.
		page.pause().stop().destroy();

		EntityHelper<PersonalData> personalHelper = new EntityHelper<PersonalData>(app, PersonalData.class);
		assertEquals("Anna", personalHelper.listAll().get(0).firstName);
		page = Robolectric.buildActivity(PersonalDataActivity.class).setup();
		assertEquals("Anna", text(page, R.id.pDataFirstNameTxt));
		assertEquals("Köln", text(page, R.id.pDataCityTxt));
		assertEquals("05.03.1980", text(page, R.id.pDataBirthdayTxt));

		// A consultant row is saved first so the delete can be shown to clear consultant data as
		// well.
		EntityHelper<ConsultantData> consultantHelper = new EntityHelper<ConsultantData>(app, ConsultantData.class);
		ConsultantData consultant = new ConsultantData();
		consultant.name = "Berater";
		consultantHelper.saveOrUpdate(consultant);
		page.get().findViewById(R.id.pdata_delete_data_btn).performClick();
		// The delete runs only after the confirm dialog's positive button; the idle lets its
		// result reach the fields.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(personalHelper.listAll().isEmpty());
		assertTrue(consultantHelper.listAll().isEmpty());
		assertEquals("", text(page, R.id.pDataFirstNameTxt));

		// leaving after the delete writes the emptied fields, not the deleted values
		page.pause().stop().destroy();
		page = Robolectric.buildActivity(PersonalDataActivity.class).setup();
		assertEquals("", text(page, R.id.pDataFirstNameTxt));
		assertEquals("", text(page, R.id.pDataBirthdayTxt));
	}

	@Test
	public void vehiclesAreKeptPerSectionAndDeletedByCity() {
		Intent intent = openFromMyData(R.id.car_data_btn);
		assertEquals(VehiclesDataActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<VehiclesDataActivity> page = Robolectric.buildActivity(VehiclesDataActivity.class, intent).setup();
		VehiclesDataActivity activity = page.get();
		// Both sections reuse the same child ids, so field lookups go through the section view,
		// not the activity.
		View section1 = activity.findViewById(R.id.vehicle_data_section_1);
		View section2 = activity.findViewById(R.id.vehicle_data_section_2);
		EditText city1 = (EditText) section1.findViewById(R.id.vehicle_city_in_sect);
		EditText city2 = (EditText) section2.findViewById(R.id.vehicle_city_in_sect);

		tap(activity.findViewById(R.id.vehicle2_title));
		assertEquals(View.VISIBLE, section2.getVisibility());
		city2.setText("Köln");
		((EditText) section2.findViewById(R.id.vehicle_number_in_sect)).setText("K-AB 12");
		// Opening section 1 closes section 2, and switching keeps section 2's typed values, as the
		// later check of city2 shows.
		tap(activity.findViewById(R.id.vehicle1_title));
		assertEquals(View.VISIBLE, section1.getVisibility());
		assertEquals(View.GONE, section2.getVisibility());
		assertEquals("", city1.getText().toString());
		city1.setText("Bonn");
		tap(activity.findViewById(R.id.vehicle2_title));
		assertEquals("Köln", city2.getText().toString());
		// the open section is saved on leaving
		((EditText) section2.findViewById(R.id.vehicle_model_in_sect)).setText("Golf");
		page.pause().stop().destroy();

		EntityHelper<VehicleData> helper = new EntityHelper<VehicleData>(app, VehicleData.class);
		List<VehicleData> rows = helper.listAll();
		// Five rows are stored although only two sections were filled; row 0 holds section 1's
		// vehicle and row 1 holds section 2's.
		assertEquals(5, rows.size());
		assertEquals("Bonn", rows.get(0).vehicleCity);
		assertEquals("Köln", rows.get(1).vehicleCity);
		assertEquals("K-AB 12", rows.get(1).vehicleNumber);
		assertEquals("Golf", rows.get(1).vehicleModel);
		// Saving vehicles also sets the isVehiclesDataChanged flag in the app's shared
		// preferences.
		assertTrue(app.getSharedPreferences(ApplicationContext.PREFS_NAME, 0).getBoolean("isVehiclesDataChanged", false));

		page = Robolectric.buildActivity(VehiclesDataActivity.class).setup();
		activity = page.get();
		tap(activity.findViewById(R.id.vehicle2_title));
		section2 = activity.findViewById(R.id.vehicle_data_section_2);
		assertEquals("K-AB 12", ((EditText) section2.findViewById(R.id.vehicle_number_in_sect)).getText().toString());
		// tapping the open title closes its section
		tap(activity.findViewById(R.id.vehicle2_title));
		assertEquals(View.GONE, section2.getVisibility());

		// a delete picked while another vehicle's section is open keeps that section's vehicle
		tap(activity.findViewById(R.id.vehicle1_title));
		activity.findViewById(R.id.vehicle_data_delete_btn).performClick();
		ShadowAlertDialog shadowPicker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The delete picker lists only the two filled vehicles, labelled by city in row order, so
		// item 1 is the second vehicle.
		assertEquals(2, shadowPicker.getItems().length);
		assertEquals("Köln", shadowPicker.getItems()[1].toString());
		shadowPicker.clickOnItem(1);
		// The section is looked up again after the pick; section 1 still shows its own vehicle
		// because the cleared one belongs to section 2.
		section1 = activity.findViewById(R.id.vehicle_data_section_1);
		assertEquals("Bonn", ((EditText) section1.findViewById(R.id.vehicle_city_in_sect)).getText().toString());
		page.pause().stop().destroy();

		rows = helper.listAll();
		assertEquals("Bonn", rows.get(0).vehicleCity);
		// The picked vehicle's row is emptied but kept, so rows.get(1) still exists with empty
		// fields.
		assertEquals("", rows.get(1).vehicleCity);
		assertEquals("", rows.get(1).vehicleNumber);

		// the open section shows the cleared vehicle when it is the picked one
		page = Robolectric.buildActivity(VehiclesDataActivity.class).setup();
		activity = page.get();
		tap(activity.findViewById(R.id.vehicle1_title));
		activity.findViewById(R.id.vehicle_data_delete_btn).performClick();
		// Only the first vehicle is still filled, so picker item 0 is that vehicle, picked while
		// its own section is open.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		section1 = activity.findViewById(R.id.vehicle_data_section_1);
		assertEquals("", ((EditText) section1.findViewById(R.id.vehicle_city_in_sect)).getText().toString());
		page.pause().stop().destroy();
		assertEquals("", helper.listAll().get(0).vehicleCity);
	}
}
