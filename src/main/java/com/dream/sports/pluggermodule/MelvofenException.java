/*
 * A checked exception that carries only a message, since it extends Throwable directly.
 */
package com.dream.sports.pluggermodule;

public final class MelvofenException extends Throwable {
    public MelvofenException(String message) {
        super(message);
    }
}
