/*
 * Stand-in for the analytics service, which is not rebuilt: it only writes each event to the log.
 */
package com.elnerio.android.lib.util;

import android.util.Log;

public final class Analytics {
	private Analytics() {
	}

	public static void logEvent(String category, String action) {
		Log.i("Analytics", category + ": " + action);
	}
}
