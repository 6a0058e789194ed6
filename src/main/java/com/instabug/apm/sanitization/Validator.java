package com.instabug.apm.sanitization;

/**
 * Tells whether an item may be recorded.
 */
public interface Validator<T> {
    boolean isValid(T item);
}
