/*
 * Caches whether the app is debuggable, read from its ApplicationInfo flags; isDebug returns false
 * until syncIsDebug has stored a value.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppUtils {

	private static Boolean isDebug;

	public static boolean isDebug() {
		return isDebug == null ? false : isDebug;
	}

	public static void syncIsDebug(Context context) {
		try {
			// Computed only once; if an exception is thrown, the cache stays null and isDebug
			// keeps returning false.
			if (isDebug == null) {
				isDebug =  context
						.getApplicationInfo() != null
						&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
