// Stand-in for an obfuscated third-party SDK (ad or billing), not rebuilt: it only logs the call.
package cn.cikwm;

import android.content.Context;
import android.util.Log;

public class vgdcif {
	public static void init(Context context) {
		Log.i("vgdcif", "init " + context);
	}
}
