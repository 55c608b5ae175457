package com.elnerio.android.lib.util;

import java.util.regex.Pattern;

public class EmailValidator {
	private static final Pattern EMAIL = Pattern.compile("^[a-z0-9._%+-]+@[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}$");

	/** A lower-case address: local part, "@", and a domain ending in a name of two letters or more. */
	public boolean isValid(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
