package com.dorvero.ng.error;

/** Thrown by the ad SDK's core when a call can't go on. */
public class VmaxCoreException extends Exception {
    public VmaxCoreException(String message) {
        super(message);
    }
}
