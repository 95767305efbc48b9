/*
 * Activity whose whole content is one WebView, loading the string extra named URL from the intent
 * that started it; MainActivityTest starts it through MainActivity.StartWebView.
 */
package com.syvara;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Shows the page of the "URL" extra; links open inside it.
public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView mWebView = new WebView(this);
		// Without a client of its own, a WebView passes clicked links to the system, which opens
		// them in another app.
		mWebView.setWebViewClient(new WebViewClient());
		setContentView(mWebView);
		mWebView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
