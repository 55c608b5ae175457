/*
 * Drives AddCreditCardDialog under Robolectric inside the example's MerchantActivity, which
 * records the screen number handed on and any Back press. Each test calls open, which starts a
 * fresh activity so ActivityProvider points to it, clears the session's flags, sets the given
 * ones, then shows the dialog. Tests type into the dialog's fields with fill and press Next with
 * next. The PaymentSession singleton outlives each test, so tests that set saved info or fund
 * sources clear them at the end.
 */
package com.elnerio.android.lib.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import com.elnerio.android.lib.PaymentSession;
import com.elnerio.android.lib.R;
import com.elnerio.android.lib.example.CardDialogExample.MerchantActivity;
import com.elnerio.android.lib.model.CardFundSource;
import com.elnerio.android.lib.model.MerchantSettings;
import com.elnerio.android.lib.model.SavedPaymentInfo;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardDialogTest {
    /**
     * The expiry year two years ahead, as two digits, so valid cards stay unexpired; a current
     * year ending in 25 gives "27".
     */
    static final String YEAR = String.valueOf((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);
    /**
     * Replaced by each open call. Tests read screen and backPressed from it.
     */
    MerchantActivity activity;

    /** A fresh merchant activity and session with these flags set. */
    AddCreditCardDialog open(String country, boolean prefill, String... flags) {
        activity = Robolectric.setupActivity(MerchantActivity.class);
        PaymentSession session = PaymentSession.getInstance();
        session.setMerchantSettings(new MerchantSettings(country));
        // These keys would otherwise carry over in the singleton from earlier tests. Removing
        // SELECTED_FUND_SOURCE also lets the PayPal check expect null.
        for (String key : new String[] {"IS_PAYPAL_ACCEPTED", "ZIP_CODE_REQUIRED", "IS_FIRST_TIME", "SELECTED_FUND_SOURCE"}) {
            session.removeValue(key);
        }
        for (String flag : flags) {
            // Each flag is stored as Boolean true, which getBooleanValue reads as set.
            session.putValue(flag, true);
        }
        return show(prefill);
    }

    static AddCreditCardDialog show(boolean prefill) {
        AddCreditCardDialog dialog = new AddCreditCardDialog(prefill);
        dialog.show();
        // Runs any work posted to the main thread while showing, so the dialog is settled before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Each setText fires that field's watchers, so focus can move while the fields are filled.
     */
    static void fill(AddCreditCardDialog d, String number, String month, String year, String cvv, String email) {
        d.cardNumberField.setText(number);
        d.expMonthField.setText(month);
        d.expYearField.setText(year);
        d.cvvField.setText(cvv);
        d.emailField.setText(email);
    }

    /** Presses Next and returns the error shown, or null. */
    static String next(AddCreditCardDialog d) {
        d.nextButton.performClick();
        // An error appears as a MessageDialog on top. After a success, or when no message is
        // shown, the latest dialog stays the card dialog, so this returns null.
        return ShadowDialog.getLatestDialog() instanceof MessageDialog
                ? ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString() : null;
    }

    @Test
    public void opensWithOwnerIdOnlyForShvaAndZipOnlyWhenRequired() {
        AddCreditCardDialog d = open("US", false);
        assertTrue(d.isShowing());
        // A null parent means the field was never added. The owner ID appears only for "SHVA", and
        // the zip only with ZIP_CODE_REQUIRED.
        assertNull(d.ownerIdField.getParent());
        assertNull(d.zipField.getParent());
        assertTrue(d.cardNumberField.hasFocus());
        d = open("SHVA", false, "ZIP_CODE_REQUIRED");
        assertTrue(d.ownerIdField.getParent() != null && d.zipField.getParent() != null);
    }

    @Test
    public void validCardIsSelectedAndHandsOnScreenOne() {
        AddCreditCardDialog d = open("US", false);
        // A mixed-case email still passes Next, and the card keeps it as typed.
        fill(d, "4111111111111111", "06", YEAR, "123", "Ann@Example.com");
        assertNull(next(d));
        CardFundSource card = (CardFundSource) PaymentSession.getInstance().getValue("SELECTED_FUND_SOURCE");
        assertEquals("4111111111111111 123 Ann@Example.com 1111 PENDING", card.getCardNumber() + " " + card.getCvv() + " "
                + card.getEmail() + " " + card.getLastFourDigits() + " " + card.getStatus());
        // Month "06" is stored as Date's zero-based month 5.
        assertEquals(5, card.getExpirationDate().getMonth());
        // On success the dialog hands screen 1 to the activity and dismisses itself.
        assertEquals(1, activity.screen);
        assertFalse(d.isShowing());
    }

    @Test
    public void prefillsFromSavedInfoAndTheSelectedSavedCard() {
        // Without prefill, the dialog takes the email, the owner ID and the address map's
        // "addressZip" from the saved info.
        PaymentSession.getInstance().setSavedPaymentInfo(new SavedPaymentInfo("saved@example.com", "1234567",
                Collections.<String, Object>singletonMap("addressZip", "90210")));
        AddCreditCardDialog d = open("SHVA", false, "ZIP_CODE_REQUIRED");
        assertEquals("saved@example.com 1234567 90210", d.emailField.getText() + " " + d.ownerIdField.getText() + " "
                + d.zipField.getText());

        CardFundSource saved = new CardFundSource();
        saved.setCardNumber("5555555555554444");
        // Date's old constructor adds 1900 to the year, so getYear returns the two-digit YEAR the
        // dialog shows. Month 11 is December, shown as "12".
        saved.setExpirationDate(new Date(Integer.parseInt(YEAR), 11, 1));
        saved.setCvv("321");
        saved.setEmail("card@example.com");
        saved.setOwnerId("7654321");
        saved.setZipCode("10001");
        PaymentSession.getInstance().putValue("SELECTED_FUND_SOURCE", saved);
        PaymentSession.getInstance().setFundSources(Collections.singletonList(saved));
        // With prefill the dialog copies each field from the selected card, so the card's email,
        // owner ID and zip replace the saved info's.
        d = show(true);
        assertEquals("5555555555554444 12 " + YEAR + " 321 card@example.com 7654321 10001", d.cardNumberField.getText() + " "
                + d.expMonthField.getText() + " " + d.expYearField.getText() + " " + d.cvvField.getText() + " "
                + d.emailField.getText() + " " + d.ownerIdField.getText() + " " + d.zipField.getText());
        // Prefilling leaves the same card object selected.
        assertSame(saved, PaymentSession.getInstance().getValue("SELECTED_FUND_SOURCE"));
        assertNull(next(d));
        // Cleared so that later tests open without saved data.
        PaymentSession.getInstance().setSavedPaymentInfo(null);
        PaymentSession.getInstance().setFundSources(null);
    }

    @Test
    public void brandIconFollowsTheNumberTyped() {
        AddCreditCardDialog d = open("US", false);
        // The brand icon is the second child of the number field's row.
        ImageView brand = (ImageView) ((ViewGroup) d.cardNumberField.getParent()).getChildAt(1);
        // "37" already detects as AmericanExpress. "9" falls to Other, whose icon is card_back.
        d.cardNumberField.setText("37");
        assertEquals(R.drawable.card_amex, shadowOf(((BitmapDrawable) brand.getDrawable()).getBitmap()).getCreatedFromResId());
        d.cardNumberField.setText("9");
        assertEquals(R.drawable.card_back, shadowOf(((BitmapDrawable) brand.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void cvvHelpOpensItsDialog() {
        AddCreditCardDialog d = open("US", false);
        d.findViewById(21).performClick();
        assertEquals(activity.getString(R.string.cvv_help), ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText());
    }

    @Test
    public void otherPaymentHandsOnScreenNineOrRunsThePayPalTask() {
        // With alternative sources set and no PayPal flag, the button hands on screen 9.
        PaymentSession.getInstance().setAlternativeFundSources(Collections.singletonList("bank"));
        open("US", false).otherPaymentButton.performClick();
        assertEquals(9, activity.screen);
        PaymentSession.getInstance().setAlternativeFundSources(null);

        // With PayPal accepted, the button reads add_paypal. Clicking it hands on no screen, so
        // screen keeps the int default 0. It selects no source and leaves the button enabled.
        AddCreditCardDialog d = open("US", false, "IS_PAYPAL_ACCEPTED");
        assertEquals(activity.getString(R.string.add_paypal), d.otherPaymentButton.getText());
        d.otherPaymentButton.performClick();
        assertEquals(0, activity.screen);
        assertNull(PaymentSession.getInstance().getValue("SELECTED_FUND_SOURCE"));
        assertTrue(d.otherPaymentButton.isEnabled());
    }

    @Test
    public void focusMovesOnAsFieldsFillAndTheZipActionSubmits() {
        AddCreditCardDialog d = open("US", false, "ZIP_CODE_REQUIRED");
        // Fifteen digits is not a Visa length, so focus stays. The sixteenth digit completes a
        // Luhn-valid number and moves focus to the month.
        d.cardNumberField.setText("411111111111111");
        assertTrue(d.cardNumberField.hasFocus());
        d.cardNumberField.setText("4111111111111111");
        assertTrue(d.expMonthField.hasFocus());
        // One month digit keeps focus in the month, and two move it to the year.
        d.expMonthField.setText("1");
        assertFalse(d.expYearField.hasFocus());
        d.expMonthField.setText("11");
        assertTrue(d.expYearField.hasFocus());
        // The year moves on at two characters, and a 3-digit CVV for a Visa number moves on to the
        // email.
        d.expYearField.setText(YEAR);
        assertTrue(d.cvvField.hasFocus());
        d.cvvField.setText("123");
        assertTrue(d.emailField.hasFocus());
        d.emailField.setText("a@b.co");
        d.zipField.setText("10001");
        // Any editor action on the zip acts as Next, so this complete form hands on screen 1.
        d.zipField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, activity.screen);
    }

    @Test
    public void titleBarBackActsAsTheBackKey() {
        AddCreditCardDialog d = open("US", false);
        // The content frame's first child is the dialog's root view, whose first child is the
        // title bar.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((TitleBarView) root.getChildAt(0)).backButton.performClick();
        assertTrue(activity.backPressed);
    }

    @Test
    public void nextChecksEachRuleInOrderAndShowsItsMessage() {
        // SHVA with ZIP_CODE_REQUIRED shows every field. Each step breaks one field, and the
        // messages show the order of the checks: number, expiry missing, expiry range, CVV, owner
        // ID, email, zip.
        AddCreditCardDialog d = open("SHVA", false, "ZIP_CODE_REQUIRED");
        // Changing the last digit from 1 to 2 raises the Luhn sum from 30 to 31, which fails.
        fill(d, "4111111111111112", "06", YEAR, "123", "a@b.co");
        assertEquals(activity.getString(R.string.invalid_credit_card), next(d));
        fill(d, "4111111111111111", "", YEAR, "123", "a@b.co");
        assertEquals(activity.getString(R.string.expiration_missing), next(d));
        String invalid = activity.getString(R.string.expiration_invalid);
        // Month 13 is out of range. Last year is past, and sixteen years ahead is too far.
        fill(d, "4111111111111111", "13", YEAR, "123", "a@b.co");
        assertEquals(invalid, next(d));
        int thisYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
        fill(d, "4111111111111111", "06", String.valueOf(thisYear - 1), "123", "a@b.co");
        assertEquals(invalid, next(d));
        fill(d, "4111111111111111", "06", String.valueOf(thisYear + 16), "123", "a@b.co");
        assertEquals(invalid, next(d));
        // AmericanExpress needs a 4-digit CVV and Visa needs 3, and the message names the length.
        fill(d, "378282246310005", "06", YEAR, "123", "a@b.co");
        assertEquals("The CVV must have 4 digits.", next(d));
        fill(d, "4111111111111111", "06", YEAR, "1234", "a@b.co");
        assertEquals("The CVV must have 3 digits.", next(d));
        fill(d, "4111111111111111", "06", YEAR, "123", "a@b.co");
        // A six-digit owner ID is rejected. The empty one passes, since the next error reported is
        // the email's.
        d.ownerIdField.setText("123456");
        assertEquals(activity.getString(R.string.id_wrong), next(d));
        d.ownerIdField.setText("");
        // "a@b" has no dot and no ending of two letters or more.
        d.emailField.setText("a@b");
        assertEquals(activity.getString(R.string.email_invalid), next(d));
        d.emailField.setText("a@b.co");
        // With everything else valid, the empty zip is the last rule hit.
        assertEquals(activity.getString(R.string.zip_missing), next(d));
        d.zipField.setText("10001");
        // Drops the earlier error dialogs, so next finds the card dialog as the latest and returns
        // null.
        ShadowDialog.reset();
        assertNull(next(d));
        assertEquals(1, activity.screen);
    }
}
