/*
 * Drives MainActivity's public methods under Robolectric and checks what they leave behind: shown
 * dialogs, WebView URLs the shadow recorded (nothing is fetched), started intents, logs, toasts
 * and vibrations. Started activities are built from their intents, so the page they load can be
 * read as well. HOST is the default CCHomeAds.HostHeadUrl with w/ appended; these tests never move
 * it.
 */
package com.syvara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.LandeTo.API.CCHomeAds;
import com.LandeTo.API.CCHomeAdsInterface;
import com.LandeTo.API.CCUserInfo;
import com.LandeTo.API.MoreGames;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

// The game's calls on MainActivity, made as its scripts make them once Android has started it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String HOST = "http://localhost:8080/w/";

	@After
	public void resetAdSettings() {
		// Turns third slot 0 off again and zeroes its count, since CCUserInfo's settings are
		// static and carry over.
		CCUserInfo.parseCommand("1,0");
		CCUserInfo.setTotalOfThirdInterstialAd(0, 0);
	}

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String urlOf(View view) {
		// Robolectric's WebView loads nothing; its shadow only records the last URL asked for.
		return shadowOf((WebView) view).getLastLoadedUrl();
	}

	private static View contentOf(Window window) {
		// The first child of the content frame is the view passed to setContentView.
		return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String pageOf(Intent intent, Class<? extends Activity> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Builds the started activity from that intent, so its onCreate reads the same extras the
		// real start would give it.
		return urlOf(contentOf(Robolectric.buildActivity(type, intent).setup().get().getWindow()));
	}

	@Test
	public void launcherStartsMainActivityWithoutTitleAndWithTheAdHelper() {
		// The launch intent comes from the manifest's launcher entry for the package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syvara");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// init has run during onCreate with this activity and registered a CCHomeAds as
		// CCUserInfo's ctrl.
		assertSame(activity, CCHomeAdsInterface.getActivity());
		assertTrue(CCUserInfo.getcAdsCtrlInterface() instanceof CCHomeAds);
	}

	@Test
	public void showHomeAdsShowsThePreloadedHouseInterstitial() {
		start().ShowHomeAds();
		// runOnUiThread runs at once on the test's main thread, so the dialog is shown without
		// idling the looper.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog holds the interstitial WebView that was preloaded before this call.
		assertEquals(HOST + "HomeAds/interstitial?pd=com.syvara", urlOf(contentOf(dialog.getWindow())));
	}

	@Test
	public void showBannerAdAddsTheHouseBannerOverTheGame() {
		MainActivity activity = start();
		activity.ShowBannerAD();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner layout is the last child added to the content frame, with the banner WebView
		// as its first child.
		ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		assertEquals(HOST + "HomeAds/banner?pd=com.syvara", urlOf(banner.getChildAt(0)));
	}

	@Test
	public void showInterstitialAdsInGameObeysTheThirdSlot() {
		MainActivity activity = start();
		activity.ShowInterstitialAdsInGame();
		// Third slot 0 is off, so no slot may show and nothing reaches the ad ctrl.
		assertNull(ShadowDialog.getLatestDialog());
		CCUserInfo.parseCommand("1,1");
		// The first call shows through CCUserInfo and CCHomeAds; the second finds no third slot
		// left that may show.
		activity.ShowInterstitialAdsInGame();
		activity.ShowInterstitialAdsInGame();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void showMoreGameOpensMoreGames() {
		MainActivity activity = start();
		activity.ShowMoreGame();
		assertEquals(HOST + "MoreGames?pd=com.syvara", pageOf(shadowOf(activity).getNextStartedActivity(), MoreGames.class));
	}

	@Test
	public void invokeUnityMessagesUnityTest() {
		start().InvokeUnity();
		// UnityPlayer here writes each message to the log under tag Unity, so the newest entry is
		// the one InvokeUnity sent.
		String last = ShadowLog.getLogsForTag("Unity").get(ShadowLog.getLogsForTag("Unity").size() - 1).msg;
		assertTrue(last, last.contains("UnityTest.SetCameraColor"));
	}

	@Test
	public void startWebViewShowsThePage() {
		MainActivity activity = start();
		activity.StartWebView("http://localhost/page");
		assertEquals("http://localhost/page", pageOf(shadowOf(activity).getNextStartedActivity(), WebActivity.class));
	}

	@Test
	public void showDialogHasOneButtonThatClosesIt() {
		start().ShowDialog("Title", "Content");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Content", shadowOf(dialog).getMessage());
		// AlertDialog hides a button that was never given a label and listener.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's dismissal is posted to the main looper, so it must run before isShowing
		// turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void setVibratorVibratesForTimeAndPattern() {
		MainActivity activity = start();
		// ShadowVibrator records the last duration and pattern instead of vibrating.
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		activity.SetVibrator(300);
		assertEquals(300, vibrator.getMilliseconds());
		long[] pattern = {0, 100, 50, 100};
		activity.SetVibrator(pattern);
		assertArrayEquals(pattern, vibrator.getPattern());
	}

	@Test
	public void showToastShowsTheMessage() {
		start().ShowToast("hello");
		// ShadowToast keeps the text of the most recent toast.
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
