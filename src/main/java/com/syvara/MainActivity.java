/*
 * Unity host activity that sets up the ad helper when created and offers public methods for game
 * scripts to call: ads, banner, more games, web view, dialogs, vibration and toasts. Methods that
 * build views or dialogs post to the UI thread, while the ad methods forward directly to
 * CCHomeAdsInterface.
 */
package com.syvara;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cikwm.vgdcif;
import cn.fkh.uyl;

import com.LandeTo.API.CCHomeAdsInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	private Context mContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before super.onCreate sets content, since Android
		// rejects the request once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		uyl.x(this);
		vgdcif.init(this);

		mContext = this;

		// The ad helper is given this activity before any interstitial is requested.
		CCHomeAdsInterface.init(this, false);
		CCHomeAdsInterface.loadInterstitialAds();
	}

	public void ShowHomeAds() {
		Log.i("Unity", "ADS Home");
		CCHomeAdsInterface.loadHomeAds();
	}

	public void ShowBannerAD() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i("Unity", "BannerAD Start");
				// Each call adds another full-width, wrap-height layout over the existing content,
				// so two calls leave two banner containers.
				RelativeLayout layout = new RelativeLayout(mContext);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(params);
				UnityPlayer.currentActivity.addContentView(layout,
						new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT));
				CCHomeAdsInterface.loadBannerAd(layout);
				Log.i("Unity", "BannerAD End");
			}
		});
	}

	public void ShowInterstitialAdsInGame() {
		Log.i("Unity", "ADS Start");
		CCHomeAdsInterface.showInterstitialAdsInGame();
		Log.i("Unity", "ADS End");
	}

	public void ShowMoreGame() {
		Log.i("Unity", "ADS MoreGame");
		CCHomeAdsInterface.searchApps();
	}

	public void InvokeUnity() {
		// Sends an empty message to the SetCameraColor method of the UnityTest object in the
		// scene.
		UnityPlayer.UnitySendMessage("UnityTest", "SetCameraColor", "");
	}

	public void StartWebView(String mUrl) {
		// The target address is passed to WebActivity under the "URL" extra key.
		Intent intent = new Intent(mContext, WebActivity.class);
		intent.putExtra("URL", mUrl);
		startActivity(intent);
	}
	
	public void ShowDialog(final String mTitle, final String mContent) {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
				mBuilder.setTitle(mTitle).setMessage(mContent).setPositiveButton("\u786e\u5b9a", null);
				mBuilder.show();
			}
		});
	}
	
	public void SetVibrator(long mTime)
	{
		// The duration is in milliseconds, and the app needs the vibrate permission for this call.
		Vibrator mVibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		mVibrator.vibrate(mTime);
	}
	
	public void SetVibrator(long[] pattern){
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A repeat index of -1 plays the pattern once; entries alternate wait and vibrate times in
        // milliseconds, starting with a wait.
        vibrator.vibrate(pattern, -1);
	}
	
	public void ShowToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				// The toast uses the context saved in onCreate, so it relies on onCreate having
				// run first.
				Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
