// Stand-in for React Native's NoSuchKeyException: a ReadableMap read of an absent key.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
    public NoSuchKeyException(String msg) {
        super(msg);
    }
}
