/*
 * Activity whose whole content is a WebView on the server's MoreGames page for this package; the
 * address is built from CCHomeAds.HostHeadUrl when the activity is created.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

// The maker's other games, a page of the ad server.
public class MoreGames extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView mWebView = new WebView(this);
		setContentView(mWebView);
		mWebView.loadUrl(CCHomeAds.HostHeadUrl + "w/MoreGames?pd=" + getPackageName());
	}
}
