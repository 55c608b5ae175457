package com.elnerio.android.lib.util;

import android.content.res.Resources;

public final class DimensionUtils {
	private DimensionUtils() {
	}

	/** Density-independent pixels to pixels at the display's density. */
	public static int dpToPx(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
