package com.elnerio.android.lib.model;

/**
 * Possible payment methods.
 */
public enum PaymentMethod {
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
