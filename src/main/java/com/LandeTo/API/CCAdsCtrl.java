/*
 * Lets a second ad source fill AdMob's place; CCHomeAds implements it with pages from its own
 * server.
 */
package com.LandeTo.API;

// Told by CCUserInfo when the AdMob banner or interstitial should be stood in for.
public interface CCAdsCtrl {
	void onFailedToReceiveBannerAd();

	void onFailedToReceiveInterstitialAd(int mType);
}
