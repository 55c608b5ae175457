package com.elnerio.android.lib.ui.dialog;

import android.text.Editable;

import com.elnerio.android.lib.util.CardUtils;

final class CvvWatcher extends FocusMoveWatcher {
	CvvWatcher(AddCreditCardDialog dialog) {
		super(dialog);
	}

	/** A CVV of the length the card's brand needs moves focus to the email. */
	@Override
	public final void afterTextChanged(Editable s) {
		String number = this.dialog.cardNumberField.getText().toString();
		if (CardUtils.isValidCvv(s.toString(), CardUtils.detectCardType(number))) {
			this.dialog.emailField.requestFocus();
		}
	}
}
