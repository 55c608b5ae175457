/*
 * Checks that the card brand is detected from a number's leading digits, and that a number is
 * accepted only for a known brand when its length fits that brand and its Luhn sum passes.
 */
package com.elnerio.android.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnerio.android.lib.model.CardType;
import org.junit.Test;

public class CardUtilsTest {
    @Test
    public void brandByPrefix() {
        assertEquals(CardType.Visa, CardUtils.detectCardType("4"));
        assertEquals(CardType.MasterCard, CardUtils.detectCardType("55"));
        // 55 is MasterCard but 56 is not, yet it still yields Other rather than null.
        assertEquals(CardType.Other, CardUtils.detectCardType("56"));
        assertEquals(CardType.AmericanExpress, CardUtils.detectCardType("34"));
        assertEquals(CardType.Other, CardUtils.detectCardType("35"));
        // Empty input yields null, not Other, so callers must handle a missing brand.
        assertNull(CardUtils.detectCardType(""));
    }

    @Test
    public void numberNeedsTheBrandsLengthAndTheLuhnCheck() {
        assertTrue(CardUtils.isValidCardNumber("4111111111111111", CardType.Visa));
        // Visa is accepted at 13 digits as well as 16.
        assertTrue(CardUtils.isValidCardNumber("4222222222222", CardType.Visa));
        assertFalse(CardUtils.isValidCardNumber("4111111111111112", CardType.Visa));
        assertTrue(CardUtils.isValidCardNumber("378282246310005", CardType.AmericanExpress));
        // One digit longer than the 15-digit number accepted on the line above.
        assertFalse(CardUtils.isValidCardNumber("3782822463100050", CardType.AmericanExpress));
        // Without a brand, even a number that passes the Luhn check is rejected.
        assertFalse(CardUtils.isValidCardNumber("4111111111111111", null));
        // A dash makes the number invalid, so separators must be removed before calling.
        assertFalse(CardUtils.isValidCardNumber("4111-1111111111", CardType.Visa));
    }
}
