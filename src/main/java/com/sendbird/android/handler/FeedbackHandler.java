/*
 * Callback that returns one Feedback object together with a SendbirdException argument.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.Feedback;

public interface FeedbackHandler {
    public abstract void onResult(Feedback feedback, SendbirdException e);
}
