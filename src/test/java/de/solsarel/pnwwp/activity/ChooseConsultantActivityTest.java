/*
 * Runs the consultant chooser screen against a local ClaimServiceStub that serves a temporary
 * folder. It checks the URL loaded first and the location prompt answered through a dialog. It
 * also checks how the web view client routes mailto, tel, same-site and foreign links. Last, it
 * checks the JavaScript bridge, which stores one consultant, downloads the photo into the app's
 * files and finishes the screen. The stub is started inside the test and stopped by the @After
 * hook, so the port is freed even when an assertion fails.
 */
package de.solsarel.pnwwp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.net.JSInterface;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import claimservice.ClaimServiceStub;
import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class ChooseConsultantActivityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Stays null until the test starts it, which is why the hook below checks for null.
	 */
	private ClaimServiceStub stub;

	@After
	public void stopStub() {
		if (stub != null) {
			stub.stop();
		}
	}

	@Test
	public void pageChoosesConsultantAsksForLocationAndOpensLinks() throws Exception {
		// The bridge later gets the path /img/berater.jpg and the downloaded file is compared byte
		// for byte with this one, so the stub must serve this file under that path.
		File photo = new File(tmp.getRoot(), "site/img/berater.jpg");
		photo.getParentFile().mkdirs();
		// An 8x6 black image; only its bytes matter.
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		stub = new ClaimServiceStub(8089, tmp.getRoot(), ClaimServiceStub.SECURITY_TOKEN, ClaimServiceStub.CUSTOMER_ID);
		stub.start();

		ChooseConsultantActivity activity = Robolectric.buildActivity(ChooseConsultantActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.choose_consultant_webview);
		// The shadow only records the URL; nothing is fetched.
		assertEquals(activity.getString(R.string.choose_consultant_url_productive),
				shadowOf(webView).getLastLoadedUrl());

		// the page asks for the location: a dialog answers the callback
		final Object[] answer = new Object[2];
		// Calling the chrome client directly stands in for the page asking for the location.
		shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:8089",
				new GeolocationPermissions.Callback() {
					public void invoke(String origin, boolean allow, boolean retain) {
						answer[0] = origin;
						answer[1] = allow;
					}
				});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.share_location_dialog_message), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The answer is checked only after the looper has run, in case the click posts its work.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:8089", answer[0]);
		assertEquals(true, answer[1]);

		// mailto: and tel: links open intents, links of the site stay in the page, other sites open
		// in the browser
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				"mailto:berater@example.org?subject=Frage"));
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The mailto address becomes a one-element EXTRA_EMAIL array and the subject query
		// parameter becomes EXTRA_SUBJECT.
		assertArrayEquals(new String[] { "berater@example.org" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Frage", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:0000000000"));
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0000000000", dial.getDataString());
		// False keeps the stub's own page inside the web view, and no activity is started.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				"http://127.0.0.1:8089/berater/liste.html"));
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.org/"));
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.org/", browser.getDataString());

		// the page's bridge stores the consultant, fetches the photo and closes the screen
		JSInterface bridge = (JSInterface) shadowOf(webView).getJavascriptInterface("ConsultantJSInterface");
		bridge.setData("Erika Muster", "A123", "7", "0000 000000-2", "berater@example.org", "Weg 1", "12345",
				"Musterstadt", "/img/berater.jpg");
		EntityHelper<ConsultantData> helper = new EntityHelper<ConsultantData>(
				(ApplicationContext) RuntimeEnvironment.getApplication(), ConsultantData.class);
		// A fresh helper reads the same table the bridge wrote.
		List<ConsultantData> stored = helper.listAll();
		assertEquals(1, stored.size());
		assertEquals("Erika Muster", stored.get(0).name);
		assertEquals("A123", stored.get(0).agenturId);
		assertEquals("7", stored.get(0).ordNumber);
		assertEquals("12345", stored.get(0).plz);
		assertEquals("http://127.0.0.1:8089/img/berater.jpg", stored.get(0).imgurl);
		// The downloaded photo lands in the app's private files as pn_consultant.jpg.
		assertArrayEquals(Files.readAllBytes(photo.toPath()),
				Files.readAllBytes(activity.getFileStreamPath("pn_consultant.jpg").toPath()));
		assertTrue(activity.isFinishing());

		// a second choice replaces the first
		bridge.setData("Max Beispiel", "B456", "8", "0000 000000-3", "max@example.org", "Gasse 2", "54321",
				"Beispielort", "/img/berater.jpg");
		// Still exactly one row after the second call, so a new choice replaces the stored
		// consultant and doesn't add a second one.
		stored = helper.listAll();
		assertEquals(1, stored.size());
		assertEquals("Max Beispiel", stored.get(0).name);
		assertEquals("B456", stored.get(0).agenturId);
	}
}
