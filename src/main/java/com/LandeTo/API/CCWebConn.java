/*
 * Fire-and-forget GET: the caller returns at once, the new thread reads the reply to its end and
 * drops it, and a failure only logs a warning with the url.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CCWebConn {
	// A GET to the url on a background thread; the answer is read and ignored.
	public static void connectServer(Activity activity, final String url) {
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					while (in.read() != -1) { }
					in.close();
				} catch (IOException e) {
					Log.w("CCWebConn", "connectServer " + url, e);
				}
			}
		}).start();
	}
}
