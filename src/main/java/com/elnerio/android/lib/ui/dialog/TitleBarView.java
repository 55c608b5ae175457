/*
 * Builds a horizontal bar holding one "<" button. Its listener gets ActivityProvider's activity
 * cast to BaseActivity, so that activity must be set, and be a BaseActivity, before construction.
 */
package com.elnerio.android.lib.ui.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnerio.android.lib.util.ActivityProvider;

/** The dialog's title bar; its back button acts as the activity's Back key. */
public class TitleBarView extends LinearLayout {
	final Button backButton;

	public TitleBarView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setBackgroundColor(0xff44629e);
		backButton = new Button(context);
		backButton.setText("<");
		backButton.setOnClickListener(new BackButtonListener((BaseActivity) ActivityProvider.getInstance().getActivity()));
		addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
