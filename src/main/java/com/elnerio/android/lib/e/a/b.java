package com.elnerio.android.lib.e.a;

/**
 * Possible payment methods.
 */
public enum b {
	/**
	 * Credit Card account
	 */
	CreditCard,
	/**
	 * Bank account
	 */
	BankAccount,
	/**
	 * PayPal account
	 */
	PayPal,
	/**
	 * Carrier billing
	 */
	CarrierBilling,
	/**
	 * Klarna
	 */
	Klarna
}
