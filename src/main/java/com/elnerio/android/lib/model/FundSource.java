package com.elnerio.android.lib.model;

/** A way to pay that the session can hold as its selected fund source. */
public abstract class FundSource {
}
