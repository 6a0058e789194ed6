/*
 * Callback that returns a MembersChangeLogsResult together with a SendbirdException in one call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.MembersChangeLogsResult;

public interface MembersChangeLogsHandler {
    public abstract void onResult(MembersChangeLogsResult result, SendbirdException e);
}
