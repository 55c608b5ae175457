package com.elnerio.android.lib.ui.dialog;

import android.content.DialogInterface;

final class CvvHelpDismissListener implements DialogInterface.OnDismissListener {
	final AddCreditCardDialog dialog;

	CvvHelpDismissListener(AddCreditCardDialog dialog) {
		this.dialog = dialog;
	}

	/** Back from the help, the CVV field has the focus again. */
	@Override
	public final void onDismiss(DialogInterface helpDialog) {
		this.dialog.cvvField.requestFocus();
	}
}
