/*
 * Checks the penalty page: money, points and months each show a value, a space and its label. All
 * three read "?" until the speed spinner first reports a selection. Spinner changes arrive through
 * the main looper, which is why idle follows each setSelection; road-type clicks take effect at
 * once.
 */
package de.solsarel.pnwwp.activity.start_screen.penalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import de.solsarel.pnwwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PenaltyCalculatorActivityTest {

	/**
	 * Compares each TextView with the value, a single space and the label string, for example "400
	 * " followed by the amount label.
	 */
	private static void assertPenalty(Activity page, String money, String points, String months) {
		assertEquals(money + " " + page.getString(R.string.penalty_amouth_text),
				((TextView) page.findViewById(R.id.penalty_amouth_textview)).getText().toString());
		assertEquals(points + " " + page.getString(R.string.penalty_points_text),
				((TextView) page.findViewById(R.id.penalty_points_text)).getText().toString());
		assertEquals(months + " " + page.getString(R.string.penalty_months_text),
				((TextView) page.findViewById(R.id.penalty_months_text)).getText().toString());
	}

	@Test
	public void roadTypeAndSpeedRangeGivePenalty() {
		ActivityController<PenaltyCalculatorActivity> controller = Robolectric.buildActivity(PenaltyCalculatorActivity.class);
		PenaltyCalculatorActivity page = controller.create().get();
		assertPenalty(page, "?", "?", "?");

		// the spinner reports its first range (up to 10 km/h) once the page is laid out; in town is preset
		controller.start().postCreate(null).resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertPenalty(page, "30", "0", "0");

		((Spinner) page.findViewById(R.id.spinner_speed_range)).setSelection(6);
		shadowOf(Looper.getMainLooper()).idle();
		assertPenalty(page, "400", "2", "1");
		page.findViewById(R.id.road_type_option2).performClick();
		assertPenalty(page, "320", "2", "1");
		((Spinner) page.findViewById(R.id.spinner_speed_range)).setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		assertPenalty(page, "700", "2", "3");
		page.findViewById(R.id.road_type_option1).performClick();
		assertPenalty(page, "800", "2", "3");
	}
}
