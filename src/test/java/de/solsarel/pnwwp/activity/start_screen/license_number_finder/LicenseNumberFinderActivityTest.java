/*
 * Checks that the licence-plate finder fills its spinner from stored LicenseCityLetters rows and
 * shows the city for the selected letters.
 */
package de.solsarel.pnwwp.activity.start_screen.license_number_finder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.LicenseCityLetters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class LicenseNumberFinderActivityTest {

	@Test
	public void chosenLettersShowTheirCity() {
		// rows as the start screen's first-run import writes them
		EntityHelper<LicenseCityLetters> helper = new EntityHelper<LicenseCityLetters>(
				(ApplicationContext) RuntimeEnvironment.getApplication(), LicenseCityLetters.class);
		// Three rows are saved before the page opens, so the finder reads only these.
		String[][] lines = { { "A", "Augsburg" }, { "AA", "Ostalbkreis (Aalen)" }, { "B", "Berlin" } };
		for (String[] line : lines) {
			LicenseCityLetters row = new LicenseCityLetters();
			row.licenseLetters = line[0];
			row.licenseCity = line[1];
			helper.saveOrUpdate(row);
		}

		// Draining the looper after setup lets any loading posted at start finish before the
		// spinner is read.
		LicenseNumberFinderActivity page = Robolectric.buildActivity(LicenseNumberFinderActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Spinner spinner = (Spinner) page.findViewById(R.id.cityLettersSpinner);
		TextView city = (TextView) page.findViewById(R.id.result_city_text);
		// The spinner lists the letters in stored order, with the first entry selected at start,
		// so its city shows immediately.
		assertEquals(3, spinner.getCount());
		assertEquals("AA", spinner.getItemAtPosition(1));
		assertEquals("Augsburg", city.getText().toString());

		// Selection callbacks arrive through the main looper, so it is drained before the city
		// text is read.
		spinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Berlin", city.getText().toString());
		spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ostalbkreis (Aalen)", city.getText().toString());
	}
}
