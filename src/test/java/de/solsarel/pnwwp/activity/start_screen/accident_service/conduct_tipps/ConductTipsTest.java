/*
 * Checks the three behaviour-tips pages reached from the conduct tips menu; each is an accordion
 * of title views and sections with at most one section visible. checkPage opens a page through its
 * menu button, taps each title in order and checks every section's visibility after each tap. The
 * tap helper sends the touch input.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service.conduct_tipps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import de.solsarel.pnwwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConductTipsTest {

	private static void tap(View view) {
		// Sends a bare DOWN/UP pair at the view's origin instead of calling performClick, so the
		// title reacts through its touch handling.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Opens a tips page from the menu page and checks its accordion: one section open at a time. */
	private void checkPage(int buttonId, Class<? extends Activity> pageClass, int[] titles, int[] sections) {
		Activity menu = Robolectric.buildActivity(ConductTipsActivity.class).setup().get();
		menu.findViewById(buttonId).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(pageClass.getName(), intent.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(pageClass, intent).setup().get();

		// After title number open is tapped, only sections[open] is VISIBLE and every other
		// section is GONE. For example, on the four-section page, tapping the third title shows
		// section 3 and hides 1, 2 and 4, including the one opened just before.
		for (int open = 0; open < titles.length; open++) {
			tap(page.findViewById(titles[open]));
			for (int i = 0; i < sections.length; i++) {
				assertEquals(i == open ? View.VISIBLE : View.GONE, page.findViewById(sections[i]).getVisibility());
			}
		}
		// tapping the open title closes it
		tap(page.findViewById(titles[titles.length - 1]));
		// The last title is open at this point, so tapping it again must hide its section.
		assertEquals(View.GONE, page.findViewById(sections[sections.length - 1]).getVisibility());
	}

	@Test
	public void threePagesOfExpandableSections() {
		checkPage(R.id.behavior_tips_btn_1, DomesticLiabilityLossActivity.class,
				new int[] { R.id.domestic_liability_loss_text_1_title, R.id.domestic_liability_loss_text_2_title },
				new int[] { R.id.domestic_liability_loss_section_1, R.id.domestic_liability_loss_section_2 });
		checkPage(R.id.behavior_tips_btn_2, AbroadLiabilityLossActivity.class,
				new int[] { R.id.abroad_liability_loss_text_1_title, R.id.abroad_liability_loss_text_2_title },
				new int[] { R.id.abroad_liability_loss_section_1, R.id.abroad_liability_loss_section_2 });
		checkPage(R.id.behavior_tips_btn_3, KaskoLossActivity.class,
				new int[] { R.id.kasko_loss_text_1_title, R.id.kasko_loss_text_2_title, R.id.kasko_loss_text_3_title,
						R.id.kasko_loss_text_4_title },
				new int[] { R.id.kasko_loss_section_1, R.id.kasko_loss_section_2, R.id.kasko_loss_section_3,
						R.id.kasko_loss_section_4 });
	}
}
