package com.elnerio.android.lib.ui.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.elnerio.android.lib.util.ActivityProvider;

/** The host app's activity for the payment screens: the library's dialogs are built on it. */
public abstract class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityProvider.getInstance().setActivity(this);
	}

	/** Shows the payment screen with this number (1: the card is selected, 9: other payment methods). */
	public abstract void navigateTo(int screen);
}
