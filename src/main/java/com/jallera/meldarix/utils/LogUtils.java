/*
 * Routes app logging through one static switch, off until init(true) is called; each method logs
 * only while it is on.
 */
package com.jallera.meldarix.utils;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * log工具类
 *
 */
public class LogUtils {

	private static boolean flag ;

	public static void init(boolean flag) {
		LogUtils.flag = flag;
	}

	public static void show( String tag, String msg) {
		if (flag) {
			Log.e(tag, msg);
		}
	}

	public static void showi( String tag, String msg) {
		if (flag) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (flag) {
			if (TextUtils.isEmpty(msg)) {
				return;
			}
			Logger.d(tag, msg);
		}
	}

	public static void showJson(String tag, String jsonStr) {
		if (flag) {
			// Each chunk is 2001 minus the tag length: with tag "Api", a 5000-character string
			// logs as 1998, then 1998, then the last 1004 characters.
			int maxLen = 2001 - tag.length();
			String msg = jsonStr;
			if (msg.length() > maxLen) {
				while (msg.length() > maxLen) {
					String logContent = msg.substring(0, maxLen);
					msg = msg.substring(maxLen);

					Log.e(tag, logContent);
				}
			}
			Log.e(tag, msg);
		}
	}
}
