package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.poll.PollVoteEvent;

/**
 * A callback to receive [PollVoteEvent].
 *
 */
public interface PollVoteEventHandler {

    /**
     * Called when the poll vote event is received.
     *
     * @param event A [PollVoteEvent].
     * @param e null if getting a response message is successful. Otherwise a [SendbirdException] is thrown.
     *
     */
    void onResult(PollVoteEvent event, SendbirdException e);
}
