// Stand-in for an obfuscated third-party SDK (ad or billing), not rebuilt: it only logs the call.
package cn.fkh;

import android.app.Activity;
import android.util.Log;

public class uyl {
	public static void x(Activity activity) {
		Log.i("uyl", "x " + activity);
	}
}
