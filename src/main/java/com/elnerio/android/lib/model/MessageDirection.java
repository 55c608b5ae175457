package com.elnerio.android.lib.model;

/**
 * Direction of a message.
 */
public enum MessageDirection {
    /**
     * Mobile originating
     */
    MO,
    /**
     * Mobile terminating
     */
    MT
}
