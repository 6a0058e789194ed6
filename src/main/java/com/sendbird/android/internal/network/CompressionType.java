/*
 * Two compression choices, none and gzip, each tied to an integer code, 0 or 1, read through
 * getCode.
 */
package com.sendbird.android.internal.network;

public enum CompressionType {
    NONE(0),
    GZIP(1);
    
    private final int code;

    private CompressionType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
