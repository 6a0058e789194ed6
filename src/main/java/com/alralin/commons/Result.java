/*
 * Immutable holder for a payload and an ErrorResult; the constructor accepts any combination,
 * including both null.
 */
package com.alralin.commons;

public final class Result<T> {
    private final T data;
    private final ErrorResult error;

    public Result(T data, ErrorResult error) {
        this.data = data;
        this.error = error;
    }

    public final T getData() {
        return this.data;
    }

    public final ErrorResult getError() {
        return this.error;
    }
}
