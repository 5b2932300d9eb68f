package com.raldador.tools;

import android.util.Log;

public class Debug {
	/** 低端机: dimming rects are hidden instead of drawn translucent. */
	public static boolean LOW_DEVICES = false;

	public static void logd(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void loge(String tag, String msg) {
		Log.e(tag, msg);
	}
}
