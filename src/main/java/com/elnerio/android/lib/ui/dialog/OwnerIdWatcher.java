package com.elnerio.android.lib.ui.dialog;

import android.text.Editable;

final class OwnerIdWatcher extends FocusMoveWatcher {
	OwnerIdWatcher(AddCreditCardDialog dialog) {
		super(dialog);
	}

	/** A full nine-digit owner ID moves focus to the zip code. */
	@Override
	public final void afterTextChanged(Editable s) {
		if (this.dialog.ownerIdField.getText().length() == 9) {
			this.dialog.zipField.requestFocus();
		}
	}
}
