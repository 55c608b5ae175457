package com.elnerio.android.lib.e.a;

/**
 * Direction of a message.
 */
public enum a {
    /**
     * Mobile originating
     */
    MO,
    /**
     * Mobile terminating
     */
    MT
}
