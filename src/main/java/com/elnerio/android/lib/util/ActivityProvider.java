package com.elnerio.android.lib.util;

import android.app.Activity;

/** The activity in front, which BaseActivity sets; dialogs and resources are built on it. */
public final class ActivityProvider {
	private static final ActivityProvider instance = new ActivityProvider();

	private Activity activity;

	public static ActivityProvider getInstance() {
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
