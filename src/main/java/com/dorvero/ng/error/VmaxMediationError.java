/*
 * Mediation error of the ad SDK; its toString starts with the title Mediation Error, so code 7
 * without a description prints Mediation Error 7.
 */
package com.dorvero.ng.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A mediation error of the ad SDK. */
public class VmaxMediationError extends VmaxError {

    public VmaxMediationError(int errorCode) {
        super(errorCode, null);
    }

    public VmaxMediationError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }

    public VmaxMediationError(int errorCode, String errorDescription, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks the description as not given, so null is passed instead.
        this(errorCode, (mask & 2) != 0 ? null : errorDescription);
    }

    @Override
    public String getErrorTitle() {
        return "Mediation Error";
    }
}
