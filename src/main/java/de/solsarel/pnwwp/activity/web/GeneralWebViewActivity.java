/*
 * Shows one web page as a screen. onCreate inflates the layout, turns on JavaScript, keeps
 * navigation inside the view and loads the address from the launching intent. The title bar text
 * comes from the same intent.
 */
package de.solsarel.pnwwp.activity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

/**
 * Shows the page of the "url_extra" extra under the title of the "title" extra.
 */
public class GeneralWebViewActivity extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_content_page);
		webView = (WebView) findViewById(R.id.web_content_view);

		webView.getSettings().setJavaScriptEnabled(true);
		// Links open inside this view instead of the browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url_extra"));
	}

	@Override
	public String getCustomTitleBarText() {
		// Read from the intent on every call; getStringExtra gives null when the launcher set no
		// "title".
		return getIntent().getStringExtra("title");
	}

}
