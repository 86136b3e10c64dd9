/*
 * Writes debug messages under the fixed tag jybus, which tests read back by that tag.
 */
package com.example.tools;

import android.util.Log;

import com.zalmevik.dk.jybus.BuildConfig;

//调试日志，只在 BuildConfig.DEBUG 时输出
public class L {
	private static final String TAG = "jybus";

	public static void d(String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(TAG, msg);
		}
	}
}
