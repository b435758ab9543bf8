/*
 * Checks screens with fixed content and plain web views. These are the my-insurance hub and the
 * three pages its buttons open, the insurance and protection-letter pages, and the general web
 * view, which is fed by intent extras. They also include the ask-consultant page, whose URL
 * carries fields of the stored consultant, and the success screen's button. The shared helpers
 * read the title bar and search the view tree for a shown TextView with an exact text.
 */
package de.solsarel.pnwwp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.WPStartScreenActivity;
import de.solsarel.pnwwp.activity.start_screen.insurance.InsuranceActivity;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.DisclaimerActivity;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.MyInsuranceActivity;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.PrivacyAndInformationsActivity;
import de.solsarel.pnwwp.activity.start_screen.road_assistance.ProtectionLetterActivity;
import de.solsarel.pnwwp.activity.web.AppInfoWebActivity;
import de.solsarel.pnwwp.activity.web.GeneralWebViewActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class StaticAndWebPagesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void staticPagesShowTitleAndTexts() {
		Activity hub = Robolectric.buildActivity(MyInsuranceActivity.class).setup().get();
		assertPage(hub, R.string.my_insurance_title, R.string.my_insurance_btn1_text);

		// Four parallel arrays walked with one index: button i must open pages[i], which must show
		// titles[i] and texts[i]; a new page needs an entry in every array.
		int[] buttons = { R.id.my_insurance_btn_1, R.id.my_insurance_btn_2, R.id.my_insurance_btn_3 };
		Class<?>[] pages = { AppInfoWebActivity.class, PrivacyAndInformationsActivity.class, DisclaimerActivity.class };
		int[] titles = { R.string.app_info_titlebar_text, R.string.p_and_i_titlebar_text, R.string.disclaimer_titlebar_text };
		int[] texts = { R.string.app_info_text_1, R.string.p_and_i_text_1, R.string.disclaimer_text };
		for (int i = 0; i < buttons.length; i++) {
			hub.findViewById(buttons[i]).performClick();
			// The click's intent is read from the application's shadow and then used to build the
			// page, so any extras it carries reach that page.
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(pages[i].getName(), intent.getComponent().getClassName());
			assertPage(Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup().get(), titles[i], texts[i]);
		}

		assertPage(Robolectric.buildActivity(InsuranceActivity.class).setup().get(),
				R.string.insurance_titlebar_text, R.string.insurance_content_text_1);
		assertPage(Robolectric.buildActivity(ProtectionLetterActivity.class).setup().get(),
				R.string.protection_letter_titlebar_text, R.string.protection_letter_text_1);
	}

	@Test
	public void webViewShowsUrlUnderTitle() {
		Intent intent = new Intent(app, GeneralWebViewActivity.class)
				.putExtra("url_extra", "http://127.0.0.1:8089/seite.html").putExtra("title", "Seitentitel");
		Activity activity = Robolectric.buildActivity(GeneralWebViewActivity.class, intent).setup().get();
		assertEquals("Seitentitel", titleOf(activity));
		assertEquals("http://127.0.0.1:8089/seite.html",
				shadowOf((WebView) activity.findViewById(R.id.web_content_view)).getLastLoadedUrl());
	}

	@Test
	public void askConsultantOpensUrlOfStoredConsultant() {
		// Without a stored consultant, the activity loads this bare URL.
		String url = app.getString(R.string.ask_consultant_url_productive);
		Activity activity = Robolectric.buildActivity(AskConsultantActivity.class).setup().get();
		assertEquals(app.getString(R.string.ask_consultant_title), titleOf(activity));
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.choose_consultant_webview)).getLastLoadedUrl());

		ConsultantData consultant = new ConsultantData();
		consultant.agenturId = "4711";
		consultant.ordNumber = "3";
		new EntityHelper<ConsultantData>((ApplicationContext) app, ConsultantData.class).saveOrUpdate(consultant);
		// A new instance is built after saving, because the URL is put together during setup.
		// agenturId fills agenturNummer and ordNumber fills ordnung: 4711 and 3 give
		// url?agenturNummer=4711&ordnung=3.
		activity = Robolectric.buildActivity(AskConsultantActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.choose_consultant_webview);
		assertEquals(url + "?agenturNummer=4711&ordnung=3", shadowOf(webView).getLastLoadedUrl());

		// a link of the site stays in the page, another site opens in the browser
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.org/"));
		assertEquals("http://example.org/", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void consultantSuccessButtonGoesToStartScreen() {
		Activity activity = Robolectric.buildActivity(ChooseConsultantSuccActivity.class).setup().get();
		// The click is expected to start the start screen, read from the application's queue of
		// started activities.
		activity.findViewById(R.id.consultant_succ_btn).performClick();
		assertEquals(WPStartScreenActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	private static String titleOf(Activity activity) {
		// Every page shares the window_title_bar view, so the same lookup works for all of them.
		return ((TextView) activity.findViewById(R.id.window_title_bar)).getText().toString();
	}

	private static void assertPage(Activity activity, int title, int text) {
		assertEquals(activity.getString(title), titleOf(activity));
		// The expected text doubles as the failure message, so a failed run names the missing
		// text.
		assertTrue(activity.getString(text), shows(activity.getWindow().getDecorView(), activity.getString(text)));
	}

	/**
	 * Depth-first search for a full, exact text match. A matching TextView answers with its own
	 * isShown, so a hidden match gives false and the parent's loop goes on to the remaining
	 * siblings.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.isShown();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
