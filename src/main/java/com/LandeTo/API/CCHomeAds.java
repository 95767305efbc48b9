/*
 * Fills AdMob's gaps with WebView pages from HostHeadUrl: a banner added to the layout the game
 * handed over, and a full-screen interstitial. loadInterstitial preloads one page, and
 * showInterstitial puts that page in a dialog and then preloads the next, so each shown ad is the
 * one loaded before it. Apart from setBannerLayout, the fields are read and written only inside
 * Runnables run on the UI thread.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.RelativeLayout;

// The house ads, shown where AdMob ads would stand. UI work is posted to the UI thread, because the
// game calls from its own thread.
public class CCHomeAds implements CCAdsCtrl {
	/**
	 * Set by CCHomeAdsInterface.init; APITest expects CCUtils.rate to open the Amazon store page
	 * once init has passed true.
	 */
	public static boolean mIsAmazonPlatform = false;
	// The maker's ad and statistics server, ending in '/'.
	public static String HostHeadUrl = "http://localhost:8080/";

	private Activity mActivity = null;
	private RelativeLayout mBannerLayout = null;
	/**
	 * The page waiting for the next show; each show hands it to a dialog and replaces it with a
	 * new WebView.
	 */
	private WebView mInterstitial = null;

	public CCHomeAds(Activity activity) {
		mActivity = activity;
	}

	protected void setBannerLayout(RelativeLayout layout) {
		mBannerLayout = layout;
	}

	protected void loadInterstitial() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mInterstitial = newAdView("interstitial");
			}
		});
	}

	// Shows the preloaded interstitial full screen, then preloads the next one.
	protected void showInterstitial() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Dialog mDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				mDialog.setContentView(mInterstitial);
				mDialog.show();
				// The preload comes after the show, so the WebView just shown stays with its
				// dialog and the next call gets a fresh page.
				loadInterstitial();
			}
		});
	}

	public void onFailedToReceiveBannerAd() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// No banner until the game has asked for one.
				if (mBannerLayout == null) { return; }
				// Each failure adds one more WebView, so repeated banner failures stack banners in
				// the same layout.
				mBannerLayout.addView(newAdView("banner"));
			}
		});
	}

	public void onFailedToReceiveInterstitialAd(int mType) {
		showInterstitial();
	}

	private WebView newAdView(String kind) {
		WebView view = new WebView(mActivity);
		// For kind banner in package com.syvara the part after HostHeadUrl is
		// w/HomeAds/banner?pd=com.syvara, as MainActivityTest expects.
		view.loadUrl(HostHeadUrl + "w/HomeAds/" + kind + "?pd=" + mActivity.getPackageName());
		return view;
	}
}
