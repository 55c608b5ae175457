/*
 * Stand-in for the PayPal hand-off, a billing service that is not rebuilt: it answers unpaid,
 * so nothing is selected, and gives the other-payment button back.
 */
package com.elnerio.android.lib.ui.dialog;

import android.content.Context;

final class OtherPaymentTask {
	private final AddCreditCardDialog dialog;

	OtherPaymentTask(AddCreditCardDialog dialog, Context context) {
		this.dialog = dialog;
	}

	void execute() {
		this.dialog.otherPaymentButton.setEnabled(false);
		this.dialog.enableNextButton();
	}
}
