package com.dorvero.ng.videohelper.error;

/** Thrown by the ad SDK's video helper when an ad can't go on. */
public class VmaxVideoException extends Exception {
    public VmaxVideoException(String message) {
        super(message);
    }
}
