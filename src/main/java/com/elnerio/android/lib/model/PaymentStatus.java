package com.elnerio.android.lib.model;

public enum PaymentStatus {
	/** Entered but not yet charged. */
	PENDING
}
