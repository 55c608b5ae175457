package com.elnerio.android.lib.ui.dialog;

import android.text.TextWatcher;

/** A watcher that acts only after a change, to move the focus on once a field is complete. */
abstract class FocusMoveWatcher implements TextWatcher {
	final AddCreditCardDialog dialog;

	FocusMoveWatcher(AddCreditCardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// does nothing
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// does nothing
	}
}
