/*
 * Only the ten ASCII digits are accepted keys, and getInputType asks the soft keyboard for its
 * number layout.
 */
package com.elnerio.android.lib.ui.dialog;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/** Lets only digits into a field. */
final class NumericKeyListener extends NumberKeyListener {
	private static final char[] DIGITS = "0123456789".toCharArray();

	NumericKeyListener(AddCreditCardDialog dialog) {
	}

	@Override
	protected char[] getAcceptedChars() {
		return DIGITS;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}
}
