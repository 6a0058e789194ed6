/*
 * Abstract base for monitoring failures that carries a string code alongside the message and
 * cause.
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the exception thrown on failed session monitoring
 */
public abstract class SessionMonitoringException extends Exception {
    private final String code;

    /**
     * Code and message must be non-null; cause is not checked and may be null.
     */
    public SessionMonitoringException(String code, String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
