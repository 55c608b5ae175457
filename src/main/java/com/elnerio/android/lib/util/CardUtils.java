package com.elnerio.android.lib.util;

import com.elnerio.android.lib.model.CardType;

/** Card brand detection and the checks the card dialog runs on Next. */
public final class CardUtils {
	private CardUtils() {
	}

	/**
	 * The brand by prefix: 4 Visa, 51 to 55 MasterCard, 34 or 37 AmericanExpress, any other
	 * digits Other. Null for an empty or non-numeric number.
	 */
	public static CardType detectCardType(String number) {
		if (number == null || !number.matches("\\d+")) {
			return null;
		}
		if (number.startsWith("4")) {
			return CardType.Visa;
		}
		if (number.matches("5[1-5].*")) {
			return CardType.MasterCard;
		}
		if (number.startsWith("34") || number.startsWith("37")) {
			return CardType.AmericanExpress;
		}
		return CardType.Other;
	}

	/** Digits only, a length the brand issues (Visa 13 or 16, MasterCard 16, AmericanExpress 15, Other 12 to 19) and the Luhn check. */
	public static boolean isValidCardNumber(String number, CardType type) {
		if (type == null || number == null || !number.matches("\\d+")) {
			return false;
		}
		int length = number.length();
		boolean lengthOk;
		switch (type) {
			case Visa:
				lengthOk = length == 13 || length == 16;
				break;
			case MasterCard:
				lengthOk = length == 16;
				break;
			case AmericanExpress:
				lengthOk = length == 15;
				break;
			default:
				lengthOk = length >= 12 && length <= 19;
		}
		return lengthOk && passesLuhn(number);
	}

	/** 4 digits for AmericanExpress, 3 for every other type. */
	public static boolean isValidCvv(String cvv, CardType type) {
		int length = type == CardType.AmericanExpress ? 4 : 3;
		return cvv != null && cvv.matches("\\d{" + length + "}");
	}

	private static boolean passesLuhn(String number) {
		int sum = 0;
		boolean doubled = false;
		for (int i = number.length() - 1; i >= 0; i--) {
			int digit = number.charAt(i) - '0';
			if (doubled) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
			doubled = !doubled;
		}
		return sum % 10 == 0;
	}
}
