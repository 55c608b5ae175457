/*
 * Builds the same kind of three-state, rounded gradient background as PrimaryButtonDrawable, with
 * its own pressed and enabled gradients and the same fallback gradient values. Each entry is a
 * top-to-bottom gradient rectangle with a 5 dp corner radius.
 */
package com.elnerio.android.lib.ui.button;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.elnerio.android.lib.util.DimensionUtils;

public final class SecondaryButtonDrawable extends StateListDrawable {
	protected GradientDrawable pressedDrawable;
	protected GradientDrawable enabledDrawable;
	protected GradientDrawable defaultDrawable;
	
	public SecondaryButtonDrawable() {
		super();
		
		pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xffbee504, 0xff8da904});
		pressedDrawable.setShape(GradientDrawable.RECTANGLE);
		pressedDrawable.setCornerRadius(DimensionUtils.dpToPx(5));
		
		enabledDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xff8ac801, 0xff4c6d01});
		enabledDrawable.setShape(GradientDrawable.RECTANGLE);
		enabledDrawable.setCornerRadius(DimensionUtils.dpToPx(5));;
		
		defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0x608ac801, 0x604c6d01});
		defaultDrawable.setShape(GradientDrawable.RECTANGLE);
		defaultDrawable.setCornerRadius(DimensionUtils.dpToPx(5));;
		
		// Entries are matched in the order they are added, so a button that is both pressed and
		// enabled gets the pressed gradient rather than the enabled one.
		addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
		addState(new int[] {android.R.attr.state_enabled}, enabledDrawable);
		// The empty state set matches anything, so it is reached only when neither state above
		// applies, as with a disabled button.
		addState(new int[] {}, defaultDrawable);
	}	 
}
