/*
 * Callback delivering an authentication outcome: a User and a SendbirdException together.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.User;

public interface AuthenticationHandler {
    public abstract void onAuthenticated(User user, SendbirdException e);
}
