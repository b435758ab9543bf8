/*
 * Drives the start screen under Robolectric: a two-page menu paged by synthetic swipes, a one-time
 * import of the raw cities resource behind a progress dialog, and menu buttons that either start
 * other screens or, for the consultant buttons, ask before opening a web view. Each test builds a
 * fresh activity with setup(), which runs the lifecycle up to resumed. The swipe and assertDots
 * helpers are shared between tests. The main looper is drained after input so that posted UI work
 * finishes before state is read. Started intents are taken from the application shadow's queue, so
 * each check sees only the latest start.
 */
package de.solsarel.pnwwp.activity.start_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.accident_service.AccidentServiceActivity;
import de.solsarel.pnwwp.activity.start_screen.insurance.InsuranceActivity;
import de.solsarel.pnwwp.activity.start_screen.license_number_finder.LicenseNumberFinderActivity;
import de.solsarel.pnwwp.activity.start_screen.my_data.MyDataActivity;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.MyInsuranceActivity;
import de.solsarel.pnwwp.activity.start_screen.parking_place_finder.MyParkingPlaceActivity;
import de.solsarel.pnwwp.activity.start_screen.penalty.PenaltyCalculatorActivity;
import de.solsarel.pnwwp.activity.start_screen.road_assistance.RoadAssistanceActivity;
import de.solsarel.pnwwp.activity.web.AppInfoWebActivity;
import de.solsarel.pnwwp.activity.web.GeneralWebViewActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.LicenseCityLetters;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class WPStartScreenActivityTest {

	/**
	 * The application Robolectric creates; the import test casts it to ApplicationContext to reach
	 * the same database the activity writes.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void swipesPageTheMenuBothWays() {
		WPStartScreenActivity activity = Robolectric.buildActivity(WPStartScreenActivity.class).setup().get();
		View pager = activity.findViewById(R.id.horizontal_pager);
		TextView pagingText = (TextView) activity.findViewById(R.id.pagingTextView);
		String page = activity.getString(R.string.paging_text);
		// The indicator reads "<paging_text> <current>/<total>", so the first of two pages gives "
		// 1/2".
		assertEquals(page + " 1/2", pagingText.getText().toString());
		assertDots(activity, R.drawable.page_control_aktiv, R.drawable.page_control);

		// Swipe points are fractions of the pager's measured width: dragging from 80% to 10% moves
		// forward one page and the reverse drag moves back. With a width of 100, the first drag
		// runs from x 80 to x 10.
		int width = pager.getWidth();
		swipe(pager, width * 0.8f, width * 0.1f);
		assertEquals(page + " 2/2", pagingText.getText().toString());
		assertDots(activity, R.drawable.page_control, R.drawable.page_control_aktiv);

		swipe(pager, width * 0.1f, width * 0.8f);
		assertEquals(page + " 1/2", pagingText.getText().toString());
		assertDots(activity, R.drawable.page_control_aktiv, R.drawable.page_control);
	}

	@Test
	public void firstRunImportsTheCitiesOnce() throws Exception {
		ActivityController<WPStartScreenActivity> controller = Robolectric.buildActivity(WPStartScreenActivity.class).setup();
		// The progress dialog is read only after window focus is delivered, and the test expects
		// it to be the latest dialog by then.
		controller.windowFocusChanged(true);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.db_init_progress_bar_text), shadowOf(dialog).getMessage().toString());
		// Polls for up to 60 seconds: the import finishes off the main thread and its end is
		// posted back, so each pass sleeps 10 ms and drains the main looper. assertFalse then
		// fails if the deadline passed before the dialog closed.
		long end = System.currentTimeMillis() + 60000;
		while (dialog.isShowing() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());

		EntityHelper<LicenseCityLetters> helper = new EntityHelper<LicenseCityLetters>((ApplicationContext) app, LicenseCityLetters.class);
		// Counts the lines of the raw resource. The first line must equal the first stored row
		// joined as letters;city, so the test expects one row per line, in file order.
		BufferedReader reader = new BufferedReader(new InputStreamReader(app.getResources().openRawResource(R.raw.cities)));
		String first = reader.readLine();
		int lines = 1;
		while (reader.readLine() != null) {
			lines++;
		}
		List<LicenseCityLetters> rows = helper.listAll();
		assertEquals(lines, rows.size());
		assertEquals(first, rows.get(0).licenseLetters + ";" + rows.get(0).licenseCity);

		// Destroying and relaunching with focus must not import again: the shown-dialog count
		// stays at the one dialog from the first launch and the row count is unchanged.
		controller.pause().stop().destroy();
		Robolectric.buildActivity(WPStartScreenActivity.class).setup().windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(lines, helper.listAll().size());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		WPStartScreenActivity activity = Robolectric.buildActivity(WPStartScreenActivity.class).setup().get();
		// Parallel arrays: buttons[i] must start screens[i], so a new button needs its screen at
		// the same index.
		int[] buttons = { R.id.menu_grid_btn_00, R.id.menu_grid_btn_01, R.id.menu_grid_btn_02, R.id.menu_grid_btn_10,
				R.id.menu_grid_btn_12, R.id.menu_grid_btn_1_01, R.id.menu_grid_btn_1_02, R.id.menu_grid_btn_1_10,
				R.id.menu_grid_btn_1_11 };
		Class<?>[] screens = { MyDataActivity.class, MyInsuranceActivity.class, AccidentServiceActivity.class,
				RoadAssistanceActivity.class, InsuranceActivity.class, PenaltyCalculatorActivity.class,
				MyParkingPlaceActivity.class, LicenseNumberFinderActivity.class, AppInfoWebActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent from the queue, so each click is checked
			// only against its own start.
			assertEquals(screens[i].getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}

		// The consultant buttons pair by index with their URL and title strings, and they start
		// nothing until the internet-access dialog is confirmed.
		int[] consultantButtons = { R.id.menu_grid_btn_11, R.id.menu_grid_btn_1_00 };
		int[] urls = { R.string.choose_consultant_url_productive, R.string.ask_consultant_url_productive };
		int[] titles = { R.string.choose_consultant_title, R.string.ask_consultant_title };
		for (int i = 0; i < consultantButtons.length; i++) {
			activity.findViewById(consultantButtons[i]).performClick();
			assertNull(shadowOf(app).getNextStartedActivity());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(R.string.access_internet_dialog_message),
					shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The start caused by the positive click is drained from the looper before the intent
			// is read; the intent carries the URL in "url_extra" and the title in "title".
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(GeneralWebViewActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(activity.getString(urls[i]), intent.getStringExtra("url_extra"));
			assertEquals(activity.getString(titles[i]), intent.getStringExtra("title"));
		}
	}

	private static void swipe(View view, float fromX, float toX) {
		// Sends one gesture at half the view's height: DOWN at fromX, five MOVEs 20 ms apart, then
		// UP at toX 120 ms after DOWN. With fromX 80 and toX 10 the moves land at 66, 52, 38, 24
		// and 10. The looper is drained at the end so the page change and indicator update apply
		// before any assertion.
		long down = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int step = 1; step <= 5; step++) {
			float x = fromX + (toX - fromX) * step / 5;
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertDots(WPStartScreenActivity activity, int dot1, int dot2) {
		// Compares the resource each dot's drawable was created from: page_control_aktiv marks the
		// active page, dot1 for page one and dot2 for page two.
		assertEquals(dot1, shadowOf(((ImageView) activity.findViewById(R.id.pageDot1)).getDrawable()).getCreatedFromResId());
		assertEquals(dot2, shadowOf(((ImageView) activity.findViewById(R.id.pageDot2)).getDrawable()).getCreatedFromResId());
	}
}
