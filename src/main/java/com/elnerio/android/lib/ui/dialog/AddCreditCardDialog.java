/*
 * Shows a dialog form for entering a new payment card, validates it and stores it in the shared
 * PaymentSession as the selected fund source. createContentView builds every view and stores in
 * fields the ones that initialize later reads, so it must have run before initialize is called.
 * initialize configures the form from session flags and saved data, prefills it when asked, and
 * only then attaches the text watchers. Clicks on the CVV help, Next and other-payment buttons all
 * arrive at onClick, which tells them apart by view id; Next runs a chain of checks that stops at
 * the first failure and only then fills fundSource and navigates on.
 */
package com.elnerio.android.lib.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnerio.android.lib.PaymentSession;
import com.elnerio.android.lib.R;
import com.elnerio.android.lib.util.ActivityProvider;
import com.elnerio.android.lib.util.Analytics;
import com.elnerio.android.lib.util.CardUtils;
import com.elnerio.android.lib.util.DimensionUtils;
import com.elnerio.android.lib.util.EmailValidator;
import com.elnerio.android.lib.util.ResourceUtils;
import com.elnerio.android.lib.util.StringUtils;
import com.elnerio.android.lib.view.animation.FlipAnimation;
import com.elnerio.android.lib.model.CardFundSource;
import com.elnerio.android.lib.model.CardType;
import com.elnerio.android.lib.model.FundSource;
import com.elnerio.android.lib.model.PaymentStatus;
import com.elnerio.android.lib.model.SavedPaymentInfo;
import com.elnerio.android.lib.ui.button.CardFormHeader;
import com.elnerio.android.lib.ui.button.HelpIconDrawable;
import com.elnerio.android.lib.ui.button.PrimaryButtonDrawable;
import com.elnerio.android.lib.ui.button.StyledButton;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The dialog is the click listener for its own buttons. The ids 21, 22 and 23 set in
 * createContentView are the cases onClick switches on, so they must stay in step.
 */
public class AddCreditCardDialog extends BaseDialog implements View.OnClickListener {
	final static String TAG = AddCreditCardDialog.class.getSimpleName();

	/**
	 * True when the session holds any alternative fund source list, even an empty one, since only
	 * null is checked.
	 */
	private boolean hasAlternativeFunds;

	private ScrollView scrollView;
    private LinearLayout formLayout;

    EditText cardNumberField;
    EditText expMonthField;
    EditText expYearField;
    EditText ownerIdField;
    EditText cvvField;
    EditText emailField;
    EditText zipField;

    /**
     * The two flags record which way the brand image last flipped. updateCardBrand uses them so
     * the flip runs only when recognition changes, not on every keystroke.
     */
    private boolean cardRecognized;
    private boolean cardUnrecognized;
    
    StyledButton nextButton;
    StyledButton otherPaymentButton;

    private ImageButton cvvHelpButton;

    private LinearLayout expiryRow;
    private LinearLayout buttonRow;

    // used for flipping the card
    private ImageView cardBrandView;

    private LinearLayout.LayoutParams nextButtonParams;

    /**
     * Read from session flags in initialize. Together with hasAlternativeFunds they decide whether
     * the other-payment button is shown, how it is labeled and where it leads.
     */
    private boolean klarnaAccepted;
    private boolean qiwiAccepted;

    private TextWatcher cardWatcher = new CardNumberWatcher(this);
    private TextWatcher cvvWatcher = new CvvWatcher(this);

    // fund source initialized with known simple params
    private CardFundSource fundSource;
    private boolean prefillSavedSource;// whether to prefill the form from the selected saved source
    /**
     * Expiry month and year. initialize seeds them from today, the prefill replaces them from the
     * saved card, and onClick overwrites them with the parsed field values before building the
     * expiry date.
     */
    private int month;
    private int year;
    private String countryCode;
    InputMethodManager inputMethodManager;



    /**
     * The dialog is attached to the activity held by ActivityProvider and given a layout 290 dp
     * wide and as tall as its content. fundSource starts empty and is filled only when Next passes
     * validation.
     */
    public AddCreditCardDialog(boolean prefillSavedSource) {
        super(ActivityProvider.getInstance().getActivity(), new LinearLayout.LayoutParams(DimensionUtils.dpToPx(290), LinearLayout.LayoutParams.WRAP_CONTENT));

        this.prefillSavedSource = prefillSavedSource;
        this.fundSource = new CardFundSource();
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // countryCode is read once here and later decides whether the owner ID field is kept and
        // checked.
        countryCode = PaymentSession.getInstance().getMerchantSettings().getCountryCode();
    }

    /**
     * Detects the brand from the given number, updates the image beside the field and returns the
     * detected type, which may be null. For example, starting unrecognized, a number that becomes
     * recognized flips the image once and sets cardRecognized; further digits that keep the same
     * state only swap the bitmap. The card type is stored in fundSource only in the recognized
     * branch.
     */
    CardType updateCardBrand(String cardNumber) {
        CardType cardType = CardUtils.detectCardType(cardNumber);

        if (cardType == null || cardType == CardType.Other) {
            this.cardBrandView.setImageBitmap(ResourceUtils.getBitmap(R.drawable.card_back));
            if (this.cardUnrecognized) {
                // no new information to update
            } else {
                flipCardAnimation();
                this.cardUnrecognized = true;
            }
            this.cardRecognized = false;
        } else {
            this.cardBrandView.setImageBitmap(ResourceUtils.getBitmap(cardType.getIconResource()));
            if (this.cardRecognized) {
                // no new information to update
            } else {
                flipCardAnimation();
                this.cardRecognized = true;
            }
            this.cardUnrecognized = false;
            this.fundSource.setCardType(cardType);
        }

        return cardType;
    }

    /**
     * Rotates the brand image about its centre for 500 ms on a decelerating curve. Fill-after
     * keeps the view at the animation's end state instead of snapping back.
     */
    private void flipCardAnimation() {
        final float centerX = cardBrandView.getWidth() / 2.0f;
        final float centerY = cardBrandView.getHeight() / 2.0f;
        FlipAnimation rotation = new FlipAnimation(centerX, centerY);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        cardBrandView.startAnimation(rotation);
    }

    @Override
	protected final String getDialogTag() {
		return "AddCreditCardDialog";
	}
    
    /**
     * Configures the already-built form from session state. Every view field it touches is created
     * in createContentView, so calling this first fails with a NullPointerException.
     */
    public final void initialize() {
    	this.klarnaAccepted = PaymentSession.getInstance().getBooleanValue("IS_KLARNA_ACCEPTED");
    	this.qiwiAccepted = PaymentSession.getInstance().getBooleanValue("IS_QIWI_ACCEPTED");
    	this.hasAlternativeFunds = PaymentSession.getInstance().getAlternativeFundSources() != null;
    	// Resize mode shrinks the window when the keyboard opens, so the scroll view can still
    	// reach the lower fields.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    	Calendar today = Calendar.getInstance();
    	this.year = today.get(Calendar.YEAR);
    	// Calendar.MONTH is zero-based, with January as 0, while the prefill and onClick paths
    	// below store a 1-based month in the same field.
    	this.month = today.get(Calendar.MONTH);

        this.nextButton.setOnClickListener(this);

        this.cardRecognized = false;
        // Starting as unrecognized means the first unrecognized number causes no flip; only the
        // first recognized one does.
        this.cardUnrecognized = true;

        /*
         * Hide the other payment button when saved funding sources exist
         * or no other payment method is accepted.
         */
        List fundSources = PaymentSession.getInstance().getFundSources();
        // IS_FIRST_TIME matters only for the saved-source half of the condition: on a first visit,
        // saved sources alone do not hide the button.
        if((!PaymentSession.getInstance().getBooleanValue("IS_FIRST_TIME") &&
                fundSources != null && fundSources.size() != 0)
                || (!PaymentSession.getInstance().getBooleanValue("IS_PAYPAL_ACCEPTED") && !hasAlternativeFunds && !qiwiAccepted && !klarnaAccepted)) {
    		// hide other payment button and expand next button
    		this.buttonRow.removeView(this.otherPaymentButton);
    		// With its neighbour gone, the Next button takes the full row, and its left margin is
    		// cleared.
    		this.nextButton.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
    		this.nextButtonParams.leftMargin = 0;
        } else {
            this.otherPaymentButton.setOnClickListener(this);
            // Reaching this branch means at least one option is accepted. If none of the
            // alternatives, Klarna or Qiwi is accepted, PayPal must be, so the label names it.
            if (!hasAlternativeFunds && !klarnaAccepted && !qiwiAccepted) {
                this.otherPaymentButton.setText(ResourceUtils.getString(R.string.add_paypal));
            }
        }

        /*
         * If the previous credit card was saved remember previous values in the form.
         */
        SavedPaymentInfo previousData = PaymentSession.getInstance().getSavedPaymentInfo();
        // Saved email and owner ID are copied only when non-empty, so blank saved values leave the
        // field hints visible.
        if(previousData != null) {
            if(!StringUtils.isEmpty(previousData.getEmail()))
            {
            	this.emailField.setText(previousData.getEmail());
            }
            if(!StringUtils.isEmpty(previousData.getOwnerId()))
            {
            	this.ownerIdField.setText(previousData.getOwnerId());
            }
        }

        // The owner ID field is kept only for the SHVA country code. Removal only detaches the
        // view: the field object remains, and onClick still reads its text.
        if(!this.countryCode.equals("SHVA")) {
            // owner ID is only for Israel
            this.formLayout.removeView(this.ownerIdField);
        }

        if (PaymentSession.getInstance().getBooleanValue("ZIP_CODE_REQUIRED")) {
            // The saved ZIP is taken from the address map under the addressZip key and cast
            // straight to CharSequence.
            if (previousData != null && previousData.getAddress() != null && previousData.getAddress().containsKey("addressZip")) {
                this.zipField.setText((CharSequence) previousData.getAddress().get("addressZip"));
            }
        } else {
            // Without the requirement the ZIP field is detached, and onClick then skips the ZIP
            // check.
            this.formLayout.removeView(this.zipField);
        }
        // prefill the form from the selected saved credit card
        if (prefillSavedSource) {
            // The source selected earlier is read here, before the block below replaces that
            // session entry.
            FundSource previousSource = (FundSource) PaymentSession.getInstance().getValue("SELECTED_FUND_SOURCE");
            if (previousSource != null && previousSource instanceof CardFundSource) {
                CardFundSource reuseCreditCardSource = (CardFundSource) previousSource;

                String previousNumber = reuseCreditCardSource.getCardNumber();
                this.cardNumberField.setText(previousNumber);
                // Called directly because the card number watcher is attached only later, so
                // setting the text alone would not update the brand image.
                updateCardBrand(previousNumber);

                // expiration date
                Date expiration = reuseCreditCardSource.getExpirationDate();
                this.year = expiration.getYear();
                this.month = expiration.getMonth() + 1;
                this.expMonthField.setText(String.valueOf(month));
                this.expYearField.setText(String.valueOf(year));

                String previousOwnerId = reuseCreditCardSource.getOwnerId();
                String previousZip = reuseCreditCardSource.getZipCode();
                String previousEmail = reuseCreditCardSource.getEmail();

                if ("SHVA".equals(countryCode) && !StringUtils.isEmpty(previousOwnerId)) {
                    this.ownerIdField.setText(previousOwnerId);
                }
                if(!StringUtils.isEmpty(previousEmail)) {
                    this.emailField.setText(previousEmail);
                }
                if (PaymentSession.getInstance().getBooleanValue("ZIP_CODE_REQUIRED")) {
                    this.zipField.setText(previousZip);
                }

                this.cvvField.setText(reuseCreditCardSource.getCvv());

                // Next is enabled for the prefilled form without waiting for any edits.
                this.nextButton.setEnabled(true);
            }
            // select the first saved fund source, if any
            List savedSources = PaymentSession.getInstance().getFundSources();
            // This runs whether or not the prefill above happened. With no saved sources the key
            // is removed rather than set to null.
            if (savedSources == null || savedSources.isEmpty()) {
                PaymentSession.getInstance().removeValue("SELECTED_FUND_SOURCE");
            } else {
                PaymentSession.getInstance().putValue("SELECTED_FUND_SOURCE", savedSources.get(0));
            }
        }

        // Watchers are attached only after all prefilling, so the setText calls above do not
        // trigger them; for example, the month watcher does not jump focus to the year field.
        this.cardNumberField.addTextChangedListener(this.cardWatcher);
        this.expMonthField.addTextChangedListener(new ExpMonthWatcher(this));
        this.expYearField.addTextChangedListener(new ExpYearWatcher(this));
        this.cvvField.addTextChangedListener(this.cvvWatcher);
        this.ownerIdField.addTextChangedListener(new OwnerIdWatcher(this));

        this.cvvHelpButton.setOnClickListener(this);
        this.cardNumberField.requestFocus();
    }

    /**
     * Enables otherPaymentButton only; nextButton is not changed here. The null check covers calls
     * made before createContentView has built the buttons.
     */
    public final void enableNextButton() {
    	if(otherPaymentButton!=null)
    	{
    		otherPaymentButton.setEnabled(true);
    	}
    }

    /**
     * Builds the whole view tree: a title bar and card header sit above a scroll view whose
     * vertical formLayout holds, in order, the title, card number row, expiry row, email, owner
     * ID, ZIP, button row and action bar. Views that initialize or onClick need later are kept in
     * fields; the rest stay local.
     */
    @Override
    protected final View createContentView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(0xffeeeeee);
        layout.setOrientation(LinearLayout.VERTICAL);

        TitleBarView titleBar = new TitleBarView(getContext());
        layout.addView(titleBar);

        CardFormHeader cardHeader = new CardFormHeader(getContext(), true);
        layout.addView(cardHeader);
        
        final int padding = DimensionUtils.dpToPx(10);

        scrollView = new ScrollView(getContext());
        // formLayout goes inside the ScrollView so the form can scroll when the keyboard shrinks
        // the window.
        layout.addView(scrollView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        
        formLayout = new LinearLayout(getContext());
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setPadding(padding, 0, padding, 0);
        scrollView.addView(formLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        LinearLayout titleRow = new LinearLayout(getContext());
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams titleRowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleRowLayout.setMargins(0, DimensionUtils.dpToPx(10), 0, DimensionUtils.dpToPx(10));
        formLayout.addView(titleRow, titleRowLayout);

        TextView titleText = new TextView(getContext());
        LinearLayout.LayoutParams titleTextLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        titleTextLayout.gravity = Gravity.LEFT;
        titleText.setMaxWidth(DimensionUtils.dpToPx(350));
        titleText.setText(ResourceUtils.getString(R.string.please_enter_card_details));
        titleText.setTextColor(0xff221f1f);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        titleRow.addView(titleText, titleTextLayout);

        LinearLayout cardNumberRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.bottomMargin = DimensionUtils.dpToPx(5);
        formLayout.addView(cardNumberRow, rowLayout);
        
        cardNumberField = new EditText(getContext());
        // Zero width with weight 1 lets the number field take whatever the row leaves after the 45
        // dp brand image and its 5 dp margin.
        LinearLayout.LayoutParams cardNumberLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        cardNumberField.setHint(ResourceUtils.getString(R.string.card_number));
        cardNumberField.setGravity(Gravity.CENTER_VERTICAL);
        final InputFilter[] filtersCardNumber = new InputFilter[1];
        // Sixteen characters is the longest number the field accepts.
        filtersCardNumber[0] = new InputFilter.LengthFilter(16);
        cardNumberField.setFilters(filtersCardNumber);
        cardNumberField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        cardNumberField.setKeyListener(new NumericKeyListener(this));
        cardNumberField.setOnEditorActionListener(new CardNumberActionListener(this));
        cardNumberRow.addView(cardNumberField, cardNumberLayout);
        
        // add the card brand
        cardBrandView = new ImageView(getContext());
        LinearLayout.LayoutParams cardBrandLayout = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(45), DimensionUtils.dpToPx(28));
        cardBrandLayout.leftMargin = DimensionUtils.dpToPx(5);
        cardBrandLayout.gravity = Gravity.CENTER_VERTICAL;
        // The card back image is the starting state, matching cardUnrecognized being set true in
        // initialize.
        cardBrandView.setImageBitmap(ResourceUtils.getBitmap(R.drawable.card_back));
        cardNumberRow.addView(cardBrandView, cardBrandLayout);
        
        this.expiryRow = new LinearLayout(getContext());
        this.expiryRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams expiryRowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        expiryRowLayout.bottomMargin = DimensionUtils.dpToPx(5);
        formLayout.addView(expiryRow, expiryRowLayout);
        
        final int expirationWidth = DimensionUtils.dpToPx(68);
        // One two-character filter array is shared by the month and year fields, so the year is
        // entered as two digits and onClick adds 2000 to it.
        final InputFilter[] filtersTwoDigits = new InputFilter[1];
        filtersTwoDigits[0] = new InputFilter.LengthFilter(2);
        expMonthField = new EditText(getContext());
        expMonthField.setHint(ResourceUtils.getString(R.string.exp_month));
        expMonthField.setRawInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        expMonthField.setFilters(filtersTwoDigits);
        expMonthField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        expMonthField.setKeyListener(new NumericKeyListener(this));
        expiryRow.addView(expMonthField, new LinearLayout.LayoutParams(expirationWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        

        expYearField = new EditText(getContext());
        expYearField.setHint(ResourceUtils.getString(R.string.exp_year));
        expYearField.setRawInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        expYearField.setFilters(filtersTwoDigits);
        expYearField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        expYearField.setKeyListener(new NumericKeyListener(this));
        expiryRow.addView(expYearField, new LinearLayout.LayoutParams(expirationWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        // the cvv field
        this.cvvField = new EditText(getContext());
        LinearLayout.LayoutParams cvvLayout = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(78), LinearLayout.LayoutParams.WRAP_CONTENT);
        cvvLayout.leftMargin = DimensionUtils.dpToPx(5);
        this.cvvField.setHint(ResourceUtils.getString(R.string.cvv));
        final InputFilter[] filtersFourDigits = new InputFilter[1];
        // Four characters fits the longest CVV the error message asks for, which is four for
        // American Express.
        filtersFourDigits[0] = new InputFilter.LengthFilter(4);
        cvvField.setFilters(filtersFourDigits);
        this.cvvField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        cvvField.setSingleLine(true);
        cvvField.setKeyListener(new NumericKeyListener(this));
        this.expiryRow.addView(cvvField, cvvLayout);

        // the credit card verification value help button


        cvvHelpButton = new ImageButton(getContext());
        final LinearLayout.LayoutParams cvvButtonLayout = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(30), DimensionUtils.dpToPx(30));
        cvvButtonLayout.gravity = Gravity.CENTER_VERTICAL;
        cvvButtonLayout.setMargins(DimensionUtils.dpToPx(15), 0, DimensionUtils.dpToPx(15), 0);
        cvvHelpButton.setBackgroundDrawable(new HelpIconDrawable());
        cvvHelpButton.setClickable(true);
        // Id 21 routes clicks to the CVV help case in onClick.
        cvvHelpButton.setId(21);
        cvvHelpButton.bringToFront();
        this.expiryRow.addView(this.cvvHelpButton, cvvButtonLayout);



        this.emailField = new EditText(getContext());
        emailField.setGravity(Gravity.LEFT);
        emailField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        emailField.setHint(ResourceUtils.getString(R.string.email));
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final InputFilter[] filtersEmail = new InputFilter[1];
        filtersEmail[0] = new InputFilter.LengthFilter(50);
        emailField.setFilters(filtersEmail);
        LinearLayout.LayoutParams emailRowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT);
        emailRowLayout.bottomMargin = DimensionUtils.dpToPx(5);
        formLayout.addView(emailField, emailRowLayout);

        this.ownerIdField = new EditText(getContext());
        ownerIdField.setHint(ResourceUtils.getString(R.string.owner_id) + " " + ResourceUtils.getString(R.string.id_req_for_israeli_cc));
        ownerIdField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        ownerIdField.setInputType(InputType.TYPE_CLASS_NUMBER);
        ownerIdField.setKeyListener(new NumericKeyListener(this));
        final InputFilter[] filtersId = new InputFilter[1];
        // Nine characters is also the upper bound onClick checks for a non-empty owner ID.
        filtersId[0] = new InputFilter.LengthFilter(9);
        ownerIdField.setFilters(filtersId);
        LinearLayout.LayoutParams ownerIdLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ownerIdLayout.bottomMargin = DimensionUtils.dpToPx(5);
        formLayout.addView(ownerIdField, ownerIdLayout);

        this.zipField = new EditText(getContext());
        zipField.setGravity(Gravity.LEFT);
        zipField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        zipField.setHint(ResourceUtils.getString(R.string.zip_code));
        zipField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        final InputFilter[] filtersZip = new InputFilter[1];
        filtersZip[0] = new InputFilter.LengthFilter(20);
        zipField.setFilters(filtersZip);
        zipField.setOnEditorActionListener(new ZipActionListener(this));
        LinearLayout.LayoutParams zipLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        formLayout.addView(zipField, zipLayout);
        
        this.buttonRow = new LinearLayout(getContext());
        this.buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        formLayout.addView(this.buttonRow, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        this.otherPaymentButton = new StyledButton(getContext());
        this.otherPaymentButton.setBackgroundDrawable(new PrimaryButtonDrawable());
        this.otherPaymentButton.setText(ResourceUtils.getString(R.string.other_payment_method));
        this.otherPaymentButton.setId(23);
        // Zero widths with weights 2 and 3 split the row's free width two fifths to three fifths
        // between the other-payment and Next buttons.
        LinearLayout.LayoutParams otherButtonLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
        otherButtonLayout.setMargins(0, 3, 3, 3);
        this.buttonRow.addView(this.otherPaymentButton, otherButtonLayout);
        
        this.nextButton = new StyledButton(getContext());
        // nextButtonParams is kept in a field so initialize can zero its left margin when the
        // other button is removed.
        nextButtonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        nextButtonParams.setMargins(3, 3, 0, 3);
        this.nextButton.setText(ResourceUtils.getString(R.string.next_button));
        this.nextButton.setId(22);
        this.buttonRow.addView(this.nextButton, nextButtonParams);

        ActionBarView actionBar = new ActionBarView(getContext(), false);
        formLayout.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        return layout;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for every button, using the window token of whichever view
        // has focus.
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        scrollView.refreshDrawableState();
        switch(v.getId()) {
            // CVV help shows a message dialog with an example card image sized 201 by 146 dp; the
            // dismiss listener is registered on that dialog.
            case 21:
                Analytics.logEvent(AddCreditCardDialog.class.getSimpleName(), "btn_CVV_Help");
                ImageView imageView = new ImageView(getContext());
                imageView.setImageBitmap(ResourceUtils.getBitmap(R.drawable.cvvcards));

                LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(201), DimensionUtils.dpToPx(146));
                paramsImage.topMargin = DimensionUtils.dpToPx(10);
                paramsImage.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(paramsImage);

                MessageDialog messageDialog = new MessageDialog(getContext()
                		, ResourceUtils.getString(R.string.cvv_help_title)
                        , ResourceUtils.getString(R.string.cvv_help)
                        , true
                        , imageView);
                messageDialog.setOnDismissListener(new CvvHelpDismissListener(this));
                messageDialog.show();
                break;
            // Next validates in a fixed order and keeps only the first error, so the user sees one
            // message at a time: card number, expiry present, month 1 to 12, expiry date range,
            // CVV, owner ID, email, then ZIP.
            case 22:

                String errorMessage = null;

                // credit card number
                CardType cardType = updateCardBrand(cardNumberField.getText().toString());
                if(!CardUtils.isValidCardNumber(cardNumberField.getText().toString(), cardType)) {
                    errorMessage = ResourceUtils.getString(R.string.invalid_credit_card);
                }
                else {

                    // expiration
                    Calendar currentMonthOnly = Calendar.getInstance();
                    // currentMonthOnly is today moved to the 1st, with the time of day left as is,
                    // so an expiry in the current month still passes.
                    currentMonthOnly.set(Calendar.DAY_OF_MONTH, 1);
                    if(expMonthField.length()==0 || expYearField.length()==0) {
                        errorMessage = ResourceUtils.getString(R.string.expiration_missing);
                    } else {
                        this.month = Integer.parseInt(expMonthField.getText().toString());
                        this.year = Integer.parseInt(expYearField.getText().toString());
                        if(month > 12 || month <= 0) {
                            errorMessage = ResourceUtils.getString(R.string.expiration_invalid);
                        } else{
                            Calendar selectedCalendar = Calendar.getInstance();
                            // The two-digit year is taken as 20xx and the month converted to
                            // Calendar's zero-based index; for example, month 07 and year 29
                            // become year 2029 and month index 6, on day 1.
                            selectedCalendar.set(year + 2000, month - 1, 1);


                            Calendar maxYear = Calendar.getInstance();
                            // The upper bound is exactly 15 years from now. If today is the 15th,
                            // an expiry in the current month passes and the previous month fails;
                            // 15 years ahead, that same month passes, since its 1st is before the
                            // 15th, and the following month fails.
                            maxYear.add(Calendar.YEAR, 15);
                            if (selectedCalendar.compareTo(currentMonthOnly) == -1 || selectedCalendar.compareTo(maxYear) == 1) {
                                //in the past then current month
                                //in the future to long
                                errorMessage = ResourceUtils.getString(R.string.expiration_invalid);

                            } else {

                                // cvv
                                if (!CardUtils.isValidCvv(cvvField.getText().toString(), cardType)) {
                                    // The message states the expected length: 4 for American
                                    // Express and 3 for every other type, including null.
                                    int cvvLength = 3;
                                    if (cardType == CardType.AmericanExpress) {
                                        cvvLength = 4;
                                    }
                                    errorMessage = ResourceUtils.getString(R.string.cvv_wrong_prefix)
                                            + cvvLength
                                            + ResourceUtils.getString(R.string.cvv_wrong_suffix);
                                } else {
                                    // owner id (Israel only)
                                    if ("SHVA".equals(this.countryCode) && this.ownerIdField.length() > 0
                                            && (this.ownerIdField.length() < 7 || this.ownerIdField.length() > 9)) {
                                        // An empty owner ID is accepted; a non-empty one must have
                                        // 7 to 9 characters, so 6 fails.
                                        errorMessage = ResourceUtils.getString(R.string.id_wrong);
                                    } else {
                                        // email
                                        if (this.emailField.length() == 0 || !new EmailValidator().isValid(this.emailField.getText().toString().toLowerCase())) {
                                            // The email is required and is lowercased before
                                            // validation.
                                            errorMessage = ResourceUtils.getString(R.string.email_invalid);
                                        } else {
                                            // ZIP is checked only when required, matching whether
                                            // initialize kept the field.
                                            if (PaymentSession.getInstance().getBooleanValue("ZIP_CODE_REQUIRED") && this.zipField.length() == 0) {
                                                errorMessage = ResourceUtils.getString(R.string.zip_missing);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // if there are any errors show the message dialog for the error
                if(errorMessage != null) {
                    MessageDialog errorMessageDialog = new MessageDialog(getContext()
                    		, ResourceUtils.getString(R.string.error)
                            , errorMessage
                            , false, null);
                    errorMessageDialog.show();
                    // Returning here leaves fundSource and the session entry unchanged.
                    return;
                }

                Analytics.logEvent(AddCreditCardDialog.class.getSimpleName(), "btn_Next");

                // fill a saved payment source
                String number = cardNumberField.getText().toString();
                String cvv = cvvField.getText().toString();
                String email = this.emailField.getText().toString();
                String ownerId = this.ownerIdField.getText().toString();
                Date expirationYearMonth = new Date(year, month - 1, 1);

                // The same fundSource object is reused across presses of Next, so each successful
                // press overwrites its fields.
                this.fundSource.setCardNumber(number);
                this.fundSource.setCvv(cvv);

                // Owner ID is set only when the field is non-empty.
                if (!StringUtils.isEmpty(ownerId)) {
                	this.fundSource.setOwnerId(ownerId);
                }

                this.fundSource.setEmail(email);
                if (this.zipField.getText() != null) {
                	this.fundSource.setZipCode(this.zipField.getText().toString());
                }

                this.fundSource.setExpirationDate(expirationYearMonth);

                // Takes the last four characters of the number; for example, 1234567890123456
                // gives 3456.
                this.fundSource.setLastFourDigits(number.substring(number.length() -4, number.length()));

                // The finished source is stored under SELECTED_FUND_SOURCE before navigateTo(1) is
                // called.
                this.fundSource.setStatus(PaymentStatus.PENDING);

                PaymentSession.getInstance().putValue("SELECTED_FUND_SOURCE", this.fundSource);

                this.navigateTo(1);

                break;
            // With alternatives, Klarna or Qiwi accepted, this navigates to 9. Otherwise PayPal is
            // the only accepted option, the button is labeled add_paypal, and an OtherPaymentTask
            // is run.
            case 23:
            	Analytics.logEvent("AddCreditCardDialog", "btn_Other");
            	
            	if(hasAlternativeFunds || klarnaAccepted || qiwiAccepted) {
            		this.navigateTo(9);
            	} else {
            		OtherPaymentTask task = new OtherPaymentTask(this, this.getContext());
                    task.execute();
            	}


            	
            	break;
            // Any other id reaching this listener throws, so a new clickable view using it needs
            // its own case.
            default:
                throw new RuntimeException(ResourceUtils.getString(R.string.error));
        }
    }
}
