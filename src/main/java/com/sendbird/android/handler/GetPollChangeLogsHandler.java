package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.poll.Poll;

import java.util.List;

/**
 * A callback to receive a list of [Poll].
 *
 */
public interface GetPollChangeLogsHandler {

    /**
     * Called when a list of [Poll] is delivered.
     *
     * @param updatedPolls List of polls that has been updated.
     * @param deletedPollIds List of deleted polls.
     * @param hasMore A boolean indicating whether there are more polls to load.
     * @param token Token for a next request.
     * @param e null if the update request is successful. Otherwise a [SendbirdException] is thrown.
     *
     */
    void onResult(List<Poll> updatedPolls, List<Long> deletedPollIds, boolean hasMore, String token, SendbirdException e);
}
