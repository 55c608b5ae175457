/*
 * Text watcher for the card dialog's month field. Once the month holds two characters, focus moves
 * to the year field so typing flows straight on; the other two callbacks do nothing.
 */
package com.elnerio.android.lib.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

final class ExpMonthWatcher implements TextWatcher {
	final AddCreditCardDialog dialog;
	
	ExpMonthWatcher(AddCreditCardDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
    public final void afterTextChanged(Editable s) {
        // The month field is capped at two characters by its length filter, so reaching two means
        // the entry is complete.
        if(this.dialog.expMonthField.getText().length() == 2) {
        	this.dialog.expYearField.requestFocus();
        }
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
