package com.elnerio.android.lib.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.elnerio.android.lib.util.DimensionUtils;

/** The bar closing a form, with a divider line above it when asked to. */
public class ActionBarView extends LinearLayout {
	public ActionBarView(Context context, boolean showDivider) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(0, DimensionUtils.dpToPx(5), 0, DimensionUtils.dpToPx(5));
		if (showDivider) {
			View divider = new View(context);
			divider.setBackgroundColor(0xffcccccc);
			addView(divider, new LayoutParams(LayoutParams.FILL_PARENT, DimensionUtils.dpToPx(1)));
		}
	}
}
