package com.elnerio.android.lib.ui.dialog;

import android.text.Editable;

import com.elnerio.android.lib.model.CardType;
import com.elnerio.android.lib.util.CardUtils;

final class CardNumberWatcher extends FocusMoveWatcher {
	CardNumberWatcher(AddCreditCardDialog dialog) {
		super(dialog);
	}

	/** The brand icon follows the number; a complete valid number moves focus to the month. */
	@Override
	public final void afterTextChanged(Editable s) {
		CardType cardType = this.dialog.updateCardBrand(s.toString());
		if (CardUtils.isValidCardNumber(s.toString(), cardType)) {
			this.dialog.expMonthField.requestFocus();
		}
	}
}
