/*
 * Click listener that passes every click on its view to the activity's back-button handling.
 */
package com.elnerio.android.lib.ui.dialog;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
	final BaseActivity activity;
	
	BackButtonListener(BaseActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onClick(View paramView) {
        this.activity.onBackPressed();        
    }
}
