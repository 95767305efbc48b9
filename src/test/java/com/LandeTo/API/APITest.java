/*
 * Robolectric tests of the com.LandeTo.API statics: how CCUserInfo.parseCommand fills the home and
 * third slots, which CCAdsCtrl callbacks its default calls make, how CCHomeAdsInterface counts and
 * delays home shows, and what CCUtils opens or requests. mRecorder takes the place of CCHomeAds so
 * that callbacks can be read back as text. CCUserInfo and CCHomeAds keep their state in statics
 * that outlive a test, so the after-method returns them to one known state.
 */
package com.LandeTo.API;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvara.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The game's static calls on com.LandeTo.API, and the ad settings' rules.
@RunWith(RobolectricTestRunner.class)
public class APITest {
	private final StringBuilder mCalls = new StringBuilder();
	/**
	 * Each callback appends one token, such as interstitial5; for type 5, so one string shows the
	 * order and the number of calls.
	 */
	private final CCAdsCtrl mRecorder = new CCAdsCtrl() {
		public void onFailedToReceiveBannerAd() {
			mCalls.append("banner;");
		}

		public void onFailedToReceiveInterstitialAd(int mType) {
			mCalls.append("interstitial" + mType + ";");
		}
	};

	@After
	public void resetAdSettings() {
		// Restores the slots to one known setting, because CCUserInfo's static settings carry over
		// into the next test.
		CCUserInfo.parseCommand("0,1;1,0;2,0,480,1;3,0,480,0,1");
		CCUserInfo.setTotalOfThirdInterstialAd(0, 0);
		// sendStatisticsReachesTheServer points the host at a local port, so it is set back here.
		CCHomeAds.HostHeadUrl = "http://localhost:8080/";
	}

	private static Activity start() {
		// Runs MainActivity through creation and resume; MainActivityTest shows this calls
		// CCHomeAdsInterface.init with that activity.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void parseCommandSetsTheSlots() {
		CCUserInfo.setcAdsCtrlInterface(mRecorder);
		// Cleared first, so the assertion below shows that parseCommand set it.
		CCUserInfo.setStatusOfHomeInterstitialAd(0, false);
		// Record 0,1 puts home slot 0 on; 3,1,480,2,5 puts third slot 1 on with delay 480 and
		// count 2, and its last field becomes the interstitial type.
		CCUserInfo.parseCommand("0,1;3,1,480,2,5");
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(0));
		assertTrue(CCUserInfo.isStatusOfThirdInterstitialAd(1));
		assertEquals(480, CCUserInfo.getShowDelayOfThirdInterstialAd(1));
		assertEquals(2, CCUserInfo.getTotalOfThirdInterstialAd(1));
		// The type 5 from the command reaches the registered ctrl as its argument.
		CCUserInfo.initAdmobInterstitialDefault();
		assertEquals("interstitial5;", mCalls.toString());
	}

	@Test
	public void parseCommandSkipsEmptyAndUnknownClampsCountsAndStopsAtABadField() {
		CCUserInfo.parseCommand("");
		// The unknown record 9 is skipped, and count -3 for home slot 1 is clamped to 0 while the
		// slot still turns on.
		CCUserInfo.parseCommand("9,1;2,1,0,-3");
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(1));
		assertEquals(0, CCUserInfo.getTotalOfHomeInterstialAd(1));
		try {
			// The first record applies, setting count 4, before x throws, so records ahead of a
			// bad field keep their effect.
			CCUserInfo.parseCommand("2,1,0,4;x");
			fail();
		} catch (NumberFormatException e) {
			assertEquals(4, CCUserInfo.getTotalOfHomeInterstialAd(1));
		}
	}

	@Test
	public void initAdmobAdDefaultCallsTheRegisteredCtrlOnceEach() {
		CCUserInfo.setcAdsCtrlInterface(mRecorder);
		// With the settings as reset, only the banner callback fires; after the command the
		// interstitial callback follows it, carrying 1.
		CCUserInfo.initAdmobAdDefault();
		assertEquals("banner;", mCalls.toString());
		CCUserInfo.parseCommand("1,1;3,1,0,1");
		CCUserInfo.initAdmobAdDefault();
		assertEquals("banner;banner;interstitial1;", mCalls.toString());
	}

	@Test
	public void homeSlotsObeyStatusDelayAndCount() {
		start();
		// Home slot 0 off, home slot 1 on with delay 480 and count 1, so before 480 s no slot may
		// show.
		CCUserInfo.parseCommand("0,0;2,1,480,1");
		CCHomeAdsInterface.loadHomeAds();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		// Advances Robolectric's clock, which SystemClock.elapsedRealtime follows, to 480 s after
		// init.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(480));
		CCHomeAdsInterface.loadHomeAds();
		// The first call takes slot 1's only show; this one finds it used up, leaving one dialog.
		CCHomeAdsInterface.loadHomeAds();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void rateOpensTheMarketOrAmazonPage() {
		Activity activity = start();
		CCUtils.rate();
		assertEquals("market://details?id=com.syvara", shadowOf(activity).getNextStartedActivity().getDataString());
		// Running init again also replaces the CCHomeAds that MainActivity registered.
		CCHomeAdsInterface.init(activity, true);
		CCUtils.rate();
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.syvara", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreGamesOpensMoreGames() {
		Activity activity = start();
		CCUtils.moreGames();
		assertEquals(MoreGames.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sendStatisticsReachesTheServer() throws IOException {
		start();
		// Port 0 picks a free port; the timeout makes accept throw after 10 s instead of hanging
		// when no request comes.
		ServerSocket server = new ServerSocket(0);
		server.setSoTimeout(10000);
		CCHomeAds.HostHeadUrl = "http://localhost:" + server.getLocalPort() + "/";
		CCUtils.sendStatistics(0);
		// Code 0 sends the adbuild count with the package; code 7 below goes to cust7 instead.
		assertEquals("GET /w/BasCount/adbuild?b=com.syvara,120223 HTTP/1.1", requestLine(server));
		CCUtils.sendStatistics(7);
		assertEquals("GET //w/BasCount/cust7?pd=com.syvara HTTP/1.1", requestLine(server));
		server.close();
	}

	private static String requestLine(ServerSocket server) throws IOException {
		// Takes one connection, returns its request line and answers with an empty 204 so the
		// client's read of the reply ends.
		Socket socket = server.accept();
		String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
		socket.getOutputStream().write("HTTP/1.0 204 No Content\r\n\r\n".getBytes());
		socket.close();
		return line;
	}
}
