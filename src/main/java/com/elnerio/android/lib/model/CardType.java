package com.elnerio.android.lib.model;

import com.elnerio.android.lib.R;

/** Card brands, told apart by CardUtils from the number's prefix. */
public enum CardType {
	Visa(R.drawable.card_visa),
	MasterCard(R.drawable.card_mastercard),
	AmericanExpress(R.drawable.card_amex),
	Other(R.drawable.card_back);

	private final int iconResource;

	CardType(int iconResource) {
		this.iconResource = iconResource;
	}

	public int getIconResource() {
		return iconResource;
	}
}
