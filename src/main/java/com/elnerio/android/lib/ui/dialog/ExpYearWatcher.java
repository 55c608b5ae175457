package com.elnerio.android.lib.ui.dialog;

import android.text.Editable;

final class ExpYearWatcher extends FocusMoveWatcher {
	ExpYearWatcher(AddCreditCardDialog dialog) {
		super(dialog);
	}

	/** A two-digit year moves focus to the CVV. */
	@Override
	public final void afterTextChanged(Editable s) {
		if (this.dialog.expYearField.getText().length() == 2) {
			this.dialog.cvvField.requestFocus();
		}
	}
}
