package com.elnerio.android.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Strings and images from the library's resources, through the current activity. */
public final class ResourceUtils {
	private ResourceUtils() {
	}

	public static String getString(int id) {
		return ActivityProvider.getInstance().getActivity().getString(id);
	}

	public static Bitmap getBitmap(int id) {
		return BitmapFactory.decodeResource(ActivityProvider.getInstance().getActivity().getResources(), id);
	}
}
