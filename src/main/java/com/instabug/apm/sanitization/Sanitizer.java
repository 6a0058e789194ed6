package com.instabug.apm.sanitization;

/**
 * Returns a cleaned copy of an item (trimmed, shortened, stripped) before it is recorded.
 */
public interface Sanitizer<T> {
    T sanitize(T item);
}
