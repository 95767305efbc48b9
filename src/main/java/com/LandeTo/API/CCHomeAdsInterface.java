/*
 * Static entry points the game calls to show ads. init must run first: it sets the activity, the
 * CCHomeAds instance and the start time the other methods use, and registers that instance with
 * CCUserInfo. loadHomeAds shows a house interstitial itself when a home slot allows, while
 * showInterstitialAdsInGame, when a third slot allows, goes through
 * CCUserInfo.initAdmobInterstitialDefault, which calls back into the registered instance. Show
 * counts live here and restart at zero on each init; the slot settings stay in CCUserInfo.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.RelativeLayout;

// What the game calls to show ads. A slot shows while CCUserInfo has it on, it has shown fewer
// times than its count, and its delay in seconds has passed since init.
public class CCHomeAdsInterface {
	private static Activity mActivity = null;
	private static CCHomeAds mHomeAds = null;
	/**
	 * Shows so far per slot index; takeSlot asks CCUserInfo about each of the 20 indexes.
	 */
	private static int[] mShownOfHomeAd = new int[20];
	private static int[] mShownOfThirdAd = new int[20];
	/**
	 * elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so delays
	 * measure real time since init.
	 */
	private static long mStartTime = 0;

	public static Activity getActivity() {
		return mActivity;
	}

	public static void init(Activity activity, boolean isAmazonPlatform) {
		mActivity = activity;
		CCHomeAds.mIsAmazonPlatform = isAmazonPlatform;
		mHomeAds = new CCHomeAds(activity);
		CCUserInfo.setcAdsCtrlInterface(mHomeAds);
		mShownOfHomeAd = new int[20];
		mShownOfThirdAd = new int[20];
		mStartTime = SystemClock.elapsedRealtime();
	}

	public static void loadInterstitialAds() {
		mHomeAds.loadInterstitial();
	}

	public static void loadHomeAds() {
		if (takeSlot(true)) {
			mHomeAds.showInterstitial();
		}
	}

	public static void loadBannerAd(RelativeLayout layout) {
		mHomeAds.setBannerLayout(layout);
		// The layout is set before the AdMob call, because the fallback banner is dropped while no
		// layout is set.
		CCUserInfo.initAdmobBannerDefault();
	}

	public static void showInterstitialAdsInGame() {
		if (takeSlot(false)) {
			CCUserInfo.initAdmobInterstitialDefault();
		}
	}

	public static void searchApps() {
		CCUtils.moreGames();
	}

	// Counts a show against the first home or third slot that may show; false when none may.
	private static boolean takeSlot(boolean home) {
		// Integer division floors: 479999 ms gives 479 s, so a 480 s delay is not met yet.
		long mSeconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
		int[] mShown = home ? mShownOfHomeAd : mShownOfThirdAd;
		// The first slot in index order that may show wins. With home slot 0 off and slot 1 on,
		// delay 480 and count 1, a call at 480 s takes slot 1 and a second call finds it used up
		// and returns false, as APITest checks.
		for (int i = 0; i < mShown.length; i++) {
			boolean on = home ? CCUserInfo.isStatusOfHomeInterstitialAd(i) : CCUserInfo.isStatusOfThirdInterstitialAd(i);
			int total = home ? CCUserInfo.getTotalOfHomeInterstialAd(i) : CCUserInfo.getTotalOfThirdInterstialAd(i);
			int delay = home ? CCUserInfo.getShowDelayOfHomeInterstialAd(i) : CCUserInfo.getShowDelayOfThirdInterstialAd(i);
			if (on && mShown[i] < total && mSeconds >= delay) {
				mShown[i]++;
				return true;
			}
		}
		return false;
	}
}
