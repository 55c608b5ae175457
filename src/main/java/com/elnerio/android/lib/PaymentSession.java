package com.elnerio.android.lib;

import com.elnerio.android.lib.model.MerchantSettings;
import com.elnerio.android.lib.model.SavedPaymentInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The payment session: the merchant's settings, the payer's saved data and funding sources, and
 * named values such as flags and the selected fund source. The host app fills it.
 */
public final class PaymentSession {
	private static final PaymentSession instance = new PaymentSession();

	private final Map<String, Object> values = new HashMap<String, Object>();
	private MerchantSettings merchantSettings;
	private SavedPaymentInfo savedPaymentInfo;
	private List fundSources;
	private List alternativeFundSources;

	public static PaymentSession getInstance() {
		return instance;
	}

	public MerchantSettings getMerchantSettings() {
		return merchantSettings;
	}

	public void setMerchantSettings(MerchantSettings merchantSettings) {
		this.merchantSettings = merchantSettings;
	}

	public SavedPaymentInfo getSavedPaymentInfo() {
		return savedPaymentInfo;
	}

	public void setSavedPaymentInfo(SavedPaymentInfo savedPaymentInfo) {
		this.savedPaymentInfo = savedPaymentInfo;
	}

	/** The payer's saved funding sources, or null when there are none. */
	public List getFundSources() {
		return fundSources;
	}

	public void setFundSources(List fundSources) {
		this.fundSources = fundSources;
	}

	/** Funding sources other than cards, or null when the merchant offers none. */
	public List getAlternativeFundSources() {
		return alternativeFundSources;
	}

	public void setAlternativeFundSources(List alternativeFundSources) {
		this.alternativeFundSources = alternativeFundSources;
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	public void removeValue(String key) {
		values.remove(key);
	}

	/** True only when the value under key is Boolean.TRUE. */
	public boolean getBooleanValue(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}
}
