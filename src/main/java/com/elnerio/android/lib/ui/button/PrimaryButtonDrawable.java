/*
 * Builds a rounded-rectangle button background that changes with the view's state. Three
 * top-to-bottom gradients, each with a 5 dp corner radius, are registered with the
 * StateListDrawable for pressed, enabled and any other state.
 */
package com.elnerio.android.lib.ui.button;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.elnerio.android.lib.util.DimensionUtils;

public final class PrimaryButtonDrawable extends StateListDrawable {
	protected GradientDrawable pressedDrawable;
	protected GradientDrawable enabledDrawable;
	protected GradientDrawable defaultDrawable;
	
	public PrimaryButtonDrawable() {
		super();
		
		pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0x44b0b99d, 0x44717a5e});
		pressedDrawable.setShape(GradientDrawable.RECTANGLE);
		pressedDrawable.setCornerRadius(DimensionUtils.dpToPx(5));
		
		enabledDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xcc90b4fc, 0xcc44629e});
		enabledDrawable.setShape(GradientDrawable.RECTANGLE);
		enabledDrawable.setCornerRadius(DimensionUtils.dpToPx(5));;
		
		defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0x608ac801, 0x604c6d01});
		defaultDrawable.setShape(GradientDrawable.RECTANGLE);
		defaultDrawable.setCornerRadius(DimensionUtils.dpToPx(5));;
		
		// StateListDrawable uses the first entry whose states all match, so pressed must be added
		// before enabled; otherwise a pressed, enabled button would show the enabled gradient.
		addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
		addState(new int[] {android.R.attr.state_enabled}, enabledDrawable);
		// An empty state set matches every state, so this last entry covers any button that is
		// neither pressed nor enabled, such as a disabled one.
		addState(new int[] {}, defaultDrawable);
	}	 
}
