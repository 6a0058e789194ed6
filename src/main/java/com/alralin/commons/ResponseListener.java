/*
 * Callback that receives a Response whose payload is T or a subtype.
 */
package com.alralin.commons;

public interface ResponseListener<T> {
    void onEvent(Response<? extends T> response);
}
