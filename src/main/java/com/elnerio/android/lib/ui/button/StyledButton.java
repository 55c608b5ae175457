package com.elnerio.android.lib.ui.button;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import com.elnerio.android.lib.util.DimensionUtils;

/** The library's button: white text on a SecondaryButtonDrawable, unless a caller sets another background. */
public class StyledButton extends Button {
	public StyledButton(Context context) {
		super(context);
		setBackgroundDrawable(new SecondaryButtonDrawable());
		setTextColor(Color.WHITE);
		setPadding(DimensionUtils.dpToPx(5), DimensionUtils.dpToPx(10), DimensionUtils.dpToPx(5), DimensionUtils.dpToPx(10));
	}
}
