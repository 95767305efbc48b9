// Stand-in for the Unity engine's player activity: a plain view stands where the game would run.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
		// A blank View; the real UnityPlayerActivity creates a UnityPlayer and makes it the
		// content view.
		setContentView(new View(this));
	}
}
