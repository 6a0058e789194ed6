/*
 * Error type for VAST parsing, reported under the title "Vast Error" with a numeric code and an
 * optional description.
 */
package com.dorvero.ng.vasthelper.error;

import com.dorvero.ng.error.VmaxError;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A VAST parsing error of the ad SDK. */
public class VmaxVastError extends VmaxError {

    public VmaxVastError(int errorCode) {
        super(errorCode, null);
    }

    public VmaxVastError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }

    /**
     * When the 2 bit of mask is set, the description is dropped and null is used, as in the
     * one-argument form; the marker is not read.
     */
    public VmaxVastError(int errorCode, String errorDescription, int mask, DefaultConstructorMarker marker) {
        this(errorCode, (mask & 2) != 0 ? null : errorDescription);
    }

    @Override
    public String getErrorTitle() {
        return "Vast Error";
    }
}
