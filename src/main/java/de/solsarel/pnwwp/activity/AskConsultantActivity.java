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
 * Activity called ask consultant.
 * 
 * 
 */
public class AskConsultantActivity extends BaseActivity {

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
		// A new JSInterface is created and registered on every onStart, bound to the current
		// consultantHelper.
		jsi = new JSInterface(this, consultantHelper);

		// load the webview properties
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// Script in the loaded page reaches jsi under this exact name, so renaming it breaks the
		// page's calls.
		webView.addJavascriptInterface(jsi, "ConsultantJSInterface");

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
				// contains is a plain substring test, so the resource text is matched literally,
				// not as a pattern.
				if (url.contains(urlRegex)) {
					// Only on a page matching the success text does this run the page's
					// pushConsultantAndroid function.
					webView.loadUrl("javascript: pushConsultantAndroid()");
				}
				// hide keeps the dialog for reuse, because onPageStarted shows the same instance
				// again.
				progressDialog.hide();
			}

			// Invoked each time when a custom scheme in a webview will be
			// enhanced.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading mailto and tel links and other sites
				// itself. A URL of the consultant site returns false and loads normally.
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
				} else if (!Uri.parse(getString(R.string.ask_consultant_url_productive)).getHost().equals(Uri.parse(url).getHost())) {
					// Another site opens in the browser, so its scripts never reach the bridge.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else {
					handled = false;
				}
				return handled;
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		String url = null;

		// Loaded in onResume, so the page reloads each time the activity returns to the
		// foreground. With consultant data the URL gets two query parameters, e.g.
		// base?agenturNummer=123&ordnung=4. Without it, the bare base URL is used.
		if (consultantData != null) {
			url = getString(R.string.ask_consultant_url_productive)
					+ "?agenturNummer="
					+ consultantData.agenturId
					+ "&ordnung="
					+ consultantData.ordNumber;
		} else {
			url = getString(R.string.ask_consultant_url_productive);
		}
		// load the desired url with all required data.
		webView.loadUrl(url);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.ask_consultant_title);
	}

}
