package com.elnerio.android.lib.model;

/** The merchant's settings; the country code names its card processor (e.g. "SHVA" for Israel). */
public class MerchantSettings {
	private final String countryCode;

	public MerchantSettings(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryCode() {
		return countryCode;
	}
}
