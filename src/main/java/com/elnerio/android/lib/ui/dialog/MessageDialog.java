/*
 * Builds all its content in the constructor: a vertical layout with 10 dp padding holding the
 * message, then extraView if one is given, then an OK button. messageView is package-visible, so
 * tests can read the text shown.
 */
package com.elnerio.android.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnerio.android.lib.util.DimensionUtils;

/** A titled message with an optional view below it and an OK button that closes it. */
public class MessageDialog extends Dialog {
	final TextView messageView;

	public MessageDialog(Context context, String title, String message, boolean cancelable, View extraView) {
		super(context);
		setTitle(title);
		// With cancelable false, Back and outside touches don't close the dialog. OK still
		// dismisses it.
		setCancelable(cancelable);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = DimensionUtils.dpToPx(10);
		layout.setPadding(padding, padding, padding, padding);
		messageView = new TextView(context);
		messageView.setText(message);
		layout.addView(messageView);
		// A null extraView leaves the message directly above the button.
		if (extraView != null) {
			layout.addView(extraView);
		}
		Button okButton = new Button(context);
		okButton.setText(android.R.string.ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(okButton);
		setContentView(layout);
	}
}
