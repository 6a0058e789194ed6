package com.dorvero.ng.vasthelper.error;

/** Thrown by the ad SDK's VAST parser when a document can't go on. */
public class VmaxVastException extends Exception {
    public VmaxVastException(String message) {
        super(message);
    }
}
