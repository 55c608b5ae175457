/*
 * Builds a centred horizontal row with 10 dp of top padding. When showCardBrands is true it adds
 * one icon each for Visa, MasterCard and AmericanExpress, in that order, and leaves Other out.
 * Icons are decoded through ResourceUtils, so an activity must already be set in ActivityProvider.
 */
package com.elnerio.android.lib.ui.button;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnerio.android.lib.model.CardType;
import com.elnerio.android.lib.util.DimensionUtils;
import com.elnerio.android.lib.util.ResourceUtils;

/** The card form's header row, showing the accepted card brands when asked to. */
public class CardFormHeader extends LinearLayout {
	public CardFormHeader(Context context, boolean showCardBrands) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setPadding(0, DimensionUtils.dpToPx(10), 0, 0);
		if (showCardBrands) {
			for (CardType type : new CardType[] {CardType.Visa, CardType.MasterCard, CardType.AmericanExpress}) {
				ImageView icon = new ImageView(context);
				icon.setImageBitmap(ResourceUtils.getBitmap(type.getIconResource()));
				// Each icon is 45 by 28 dp with 3 dp either side, so the three span 153 dp.
				LayoutParams params = new LayoutParams(DimensionUtils.dpToPx(45), DimensionUtils.dpToPx(28));
				params.setMargins(DimensionUtils.dpToPx(3), 0, DimensionUtils.dpToPx(3), 0);
				addView(icon, params);
			}
		}
	}
}
