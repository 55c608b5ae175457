package com.elnerio.android.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.elnerio.android.lib.util.ActivityProvider;

/**
 * A library screen shown as a dialog over the host's BaseActivity: on creation it shows
 * createContentView() with the given layout params, then calls initialize().
 */
public abstract class BaseDialog extends Dialog {
	private final LinearLayout.LayoutParams layoutParams;

	protected BaseDialog(Context context, LinearLayout.LayoutParams layoutParams) {
		super(context);
		this.layoutParams = layoutParams;
	}

	protected abstract View createContentView();

	public abstract void initialize();

	protected abstract String getDialogTag();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(createContentView(), layoutParams);
		initialize();
	}

	/** Closes this dialog and hands the screen number to the hosting activity. */
	protected void navigateTo(int screen) {
		dismiss();
		((BaseActivity) ActivityProvider.getInstance().getActivity()).navigateTo(screen);
	}
}
