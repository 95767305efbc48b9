// Stand-in for the Unity engine's UnityPlayer: the engine is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity = null;

	/**
	 * Only logs under tag Unity; the real UnityPlayer delivers the message to that method on the
	 * named game object.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}
}
