package com.elnerio.android.lib.example;

import static org.junit.Assert.assertTrue;

import com.elnerio.android.lib.PaymentSession;
import com.elnerio.android.lib.model.MerchantSettings;
import com.elnerio.android.lib.ui.dialog.AddCreditCardDialog;
import com.elnerio.android.lib.ui.dialog.BaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The library's example: a merchant app's activity hosting the card dialog.
 * Run it alone with: xvfb-run -a mvn -B test -Dtest=CardDialogExample
 */
@RunWith(RobolectricTestRunner.class)
public class CardDialogExample {
    /** The merchant's activity: it shows its own screen for each number the library hands on. */
    public static class MerchantActivity extends BaseActivity {
        public int screen;
        public boolean backPressed;

        @Override
        public void navigateTo(int screen) {
            this.screen = screen;
        }

        @Override
        public void onBackPressed() {
            backPressed = true;
        }
    }

    @Test
    public void showTheCardDialog() {
        Robolectric.setupActivity(MerchantActivity.class);
        PaymentSession.getInstance().setMerchantSettings(new MerchantSettings("US"));
        PaymentSession.getInstance().putValue("IS_PAYPAL_ACCEPTED", true);
        new AddCreditCardDialog(false).show();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddCreditCardDialog);
    }
}
