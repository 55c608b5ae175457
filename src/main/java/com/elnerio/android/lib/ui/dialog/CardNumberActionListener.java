package com.elnerio.android.lib.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

final class CardNumberActionListener implements TextView.OnEditorActionListener {
	final AddCreditCardDialog dialog;

	CardNumberActionListener(AddCreditCardDialog dialog) {
		this.dialog = dialog;
	}

	/** The keyboard's action on the card number moves on to the month. */
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		this.dialog.expMonthField.requestFocus();
		return true;
	}
}
