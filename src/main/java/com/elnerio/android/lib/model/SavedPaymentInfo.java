package com.elnerio.android.lib.model;

import java.util.Map;

/** What the payer entered last time; the address map holds e.g. "addressZip". */
public class SavedPaymentInfo {
	private final String email;
	private final String ownerId;
	private final Map<String, Object> address;

	public SavedPaymentInfo(String email, String ownerId, Map<String, Object> address) {
		this.email = email;
		this.ownerId = ownerId;
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public Map<String, Object> getAddress() {
		return address;
	}
}
