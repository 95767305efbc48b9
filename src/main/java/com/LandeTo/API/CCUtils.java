/*
 * Static helpers that act on the activity registered with CCHomeAdsInterface: opening the store
 * listing for rating, starting the MoreGames screen, and sending a count request to the CCHomeAds
 * host. Each returns silently when no activity is registered, and the two screen-opening helpers
 * post their work to the UI thread.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

//more games and rating
public class CCUtils {

	public static void rate() { 
		final Activity activity = CCHomeAdsInterface.getActivity();
		if (activity == null) { return; }
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Uri uri = null;
				// The store link is built from the package name; the alternate-platform flag swaps
				// the market scheme for a web page link.
				if (!CCHomeAds.mIsAmazonPlatform) {
					uri = Uri.parse("market://details?id=" + activity.getPackageName());
				} else {
					uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + activity.getApplication().getPackageName());
				}
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(it);
			}
		});
	}
		
	public static void moreGames() {
		final Activity activity = CCHomeAdsInterface.getActivity();
		if (activity == null) { return; }
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.startActivity(new Intent(activity, MoreGames.class));
			}
		});
	}
	
	public static void sendStatistics(final int customnumber) {
		Activity activity = CCHomeAdsInterface.getActivity();
		if (activity == null) { return; }
		// Positive numbers go to a per-number counter path; zero or a negative number sends the
		// build report request instead.
		if (customnumber > 0) {
			CCWebConn.connectServer(activity, CCHomeAds.HostHeadUrl + "/w/BasCount/cust" + customnumber + "?pd=" + activity.getPackageName());
		} else {
			CCWebConn.connectServer(activity, CCHomeAds.HostHeadUrl + "w/BasCount/adbuild?b=" + activity.getPackageName() + ",120223");
		}
	}
}
