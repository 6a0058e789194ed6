/*
 * Unchecked exception that carries a message and its underlying cause.
 */
package com.instabug.library.networkv2.execptions;

public final class NetworkException extends RuntimeException {


    public NetworkException(Throwable e, String s) {
        super(s, e);
    }
}
