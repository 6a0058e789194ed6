/*
 * Checked exception that carries only a message string and no cause.
 */
package com.instabug.library.internal.utils.memory;

public final class MemoryException extends Exception {

    public MemoryException(String message) {
        super(message);
    }
}
