// Stand-in for React Native's RetryableMountingLayerException: a view-mounting failure that may succeed later.
package com.facebook.react.bridge;

public class RetryableMountingLayerException extends RuntimeException {
    public RetryableMountingLayerException(String msg) {
        super(msg);
    }

    public RetryableMountingLayerException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public RetryableMountingLayerException(Throwable cause) {
        super(cause);
    }
}
