/*
 * Error type for video ad playback, reported under the title "Video Error" with a numeric code and
 * an optional description.
 */
package com.dorvero.ng.videohelper.error;

import com.dorvero.ng.error.VmaxError;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A video-ad error of the ad SDK. */
public class VmaxVideoError extends VmaxError {

    public VmaxVideoError(int errorCode) {
        super(errorCode, null);
    }

    public VmaxVideoError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }

    /**
     * When the 2 bit of mask is set, the description is dropped and null is passed on, as in the
     * one-argument form; the marker is not read.
     */
    public VmaxVideoError(int errorCode, String errorDescription, int mask, DefaultConstructorMarker marker) {
        this(errorCode, (mask & 2) != 0 ? null : errorDescription);
    }

    @Override
    public String getErrorTitle() {
        return "Video Error";
    }
}
