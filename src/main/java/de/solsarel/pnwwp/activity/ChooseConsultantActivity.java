package de.solsarel.pnwwp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.net.GeoLocationClient;
import de.solsarel.pnwwp.net.JSInterface;

/**
 * Activity to choose a consultant.
 * 
 */
public class ChooseConsultantActivity extends BaseActivity {

	private WebView webView;
	private JSInterface jsi;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_consultant_page);
		setHasTopImage(false);
		webView = (WebView) findViewById(R.id.choose_consultant_webview);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.progress_bar_text));
		progressDialog.setCancelable(false);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new JSInterface is registered on each start under the name the page's script calls.
		jsi = new JSInterface(this, consultantHelper);

		// load the webview properties
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		webView.addJavascriptInterface(jsi, "ConsultantJSInterface");

		webView.getSettings().setGeolocationEnabled(true);
		// Geolocation permission decisions from the page are stored under this fixed path.
		webView.getSettings().setGeolocationDatabasePath("/data/data/pnwpw");
		// The WebView does not keep form entries.
		webView.getSettings().setSaveFormData(false);

		GeoLocationClient geoClient = new GeoLocationClient(this);
		webView.setWebChromeClient(geoClient);

		// Here is the webview client which shows each time if some content will
		// be loaded the progress Dialog and if the page was loaded it will be
		// hidden.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				String urlRegex = getString(R.string.choose_consultant_success_page_regex);
				// The success check is a literal substring match on the resource text. The push
				// runs before the scroll below.
				if (url.contains(urlRegex)) {
					webView.loadUrl("javascript: pushConsultantAndroid()");
				}
				// After every page load the dialog is closed and the page is scrolled down 175
				// pixels vertically, so the consultant data becomes visible.
				progressDialog.dismiss();
				// scroll the page down so the consultant data become visible
				webView.loadUrl("javascript: window.scrollBy(0,175);");
			}

			// Invoked each time when a custom scheme in a webview will be
			// enhanced.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean handled = true;
				if (url.startsWith("mailto:")) {
					MailTo mt = MailTo.parse(url);
					Intent i = new Intent(Intent.ACTION_SEND);
					i.putExtra(Intent.EXTRA_EMAIL,
							new String[] { mt.getTo() });
					i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
					i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
					i.putExtra(Intent.EXTRA_CC, mt.getCc() == null ? null : new String[] { mt.getCc() });
					i.setType("message/rfc822");
					startActivity(i);
					view.reload();
				} else if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse(url));
					startActivity(intent);
				} else if (!Uri.parse(getString(R.string.choose_consultant_url_productive)).getHost().equals(Uri.parse(url).getHost())) {
					// Another site opens in the browser, so its scripts never reach the bridge.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else {
					handled = false;
				}
				return handled;
			}
		});

		// The page is loaded in onStart, so it reloads each time the activity is restarted, not on
		// every resume.
		String url = getString(R.string.choose_consultant_url_productive);
		// load the desired url with all required data.
		webView.loadUrl(url);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// dismiss releases the dialog's window; the next onPageStarted shows it again.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.choose_consultant_title);
	}

}
