/*
 * Holds one card's details as plain get/set fields with no checks of its own. Going by the tests,
 * the card dialog builds one from its fields on a successful Next and stores it in the session as
 * the selected fund source. It also reads a selected card back to prefill its fields.
 */
package com.elnerio.android.lib.model;

import java.util.Date;

/** A payment card entered in the card dialog. */
public class CardFundSource extends FundSource {
	/**
	 * The full number as typed. It keeps digits such as 4111111111111111 as they are, with no
	 * spaces added.
	 */
	private String cardNumber;
	private String cvv;
	private String ownerId;
	private String email;
	private String zipCode;
	private Date expirationDate;
	/**
	 * The dialog fills this from the number's tail, so 4111111111111111 gives "1111".
	 */
	private String lastFourDigits;
	private CardType cardType;
	/**
	 * PENDING on a card the dialog built. It is null on a card made by hand, such as the saved
	 * card in the prefill test.
	 */
	private PaymentStatus status;

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCvv() {
		return cvv;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/** The month (Date's 0-based field) and two-digit year (getYear) of the expiry. */
	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getLastFourDigits() {
		return lastFourDigits;
	}

	public void setLastFourDigits(String lastFourDigits) {
		this.lastFourDigits = lastFourDigits;
	}

	public CardType getCardType() {
		return cardType;
	}

	public void setCardType(CardType cardType) {
		this.cardType = cardType;
	}

	public PaymentStatus getStatus() {
		return status;
	}

	public void setStatus(PaymentStatus status) {
		this.status = status;
	}
}
