/*
 * Core error of the ad SDK; its toString starts with the title Core Error, so code 5 without a
 * description prints Core Error 5.
 */
package com.dorvero.ng.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A core error of the ad SDK. */
public class VmaxCoreError extends VmaxError {

    public VmaxCoreError(int errorCode) {
        super(errorCode, null);
    }

    public VmaxCoreError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }

    public VmaxCoreError(int errorCode, String errorDescription, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks the description as not given, so null is passed instead.
        this(errorCode, (mask & 2) != 0 ? null : errorDescription);
    }

    @Override
    public String getErrorTitle() {
        return "Core Error";
    }
}
