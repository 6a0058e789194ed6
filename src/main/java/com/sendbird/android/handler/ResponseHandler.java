/*
 * Callback that returns a raw String response with a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface ResponseHandler {
    public abstract void onResult(String response, SendbirdException e);
}
