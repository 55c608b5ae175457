package com.elnerio.android.lib.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

final class ZipActionListener implements TextView.OnEditorActionListener {
	final AddCreditCardDialog dialog;

	ZipActionListener(AddCreditCardDialog dialog) {
		this.dialog = dialog;
	}

	/** The keyboard's action on the last field submits the form, as Next does. */
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		this.dialog.onClick(this.dialog.nextButton);
		return true;
	}
}
