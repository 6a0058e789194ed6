/*
 * Pages through a channel's message change logs, writing each page into the local message cache
 * and passing it to a handler. run() takes its start point from the TokenDataSource as a token or
 * a timestamp and calls getMessageChangeLogsBlocking for each page. Each later page continues from
 * the token the previous page returned, until the server reports no more or
 * shouldContinueLoading() turns false. A 400111 error invalidates the token and retries, up to a
 * limit. The lifecycle ends as DONE once every page is read, or DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.message.ReplyType;
import com.sendbird.android.params.MessageChangeLogsParams;
import com.sendbird.android.params.common.MessagePayloadFilter;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

public final class MessageChangeLogsSync extends BaseSync<MessageChangeLogsResult> {

    private final BaseChannel channel;
    private final MessageChangeLogsParams params;
    private final TokenDataSource tokenDataSource;

    /**
     * Counts 400111 retries across all pages of one run(). It is reset only at the start of run(),
     * not after a successful page.
     */
    private int retryCount;

    public MessageChangeLogsSync(
        SendbirdContext sendbirdContext,
        ChannelManager channelManager,
        BaseChannel channel,
        MessageChangeLogsParams params,
        TokenDataSource tokenDataSource) {
        super(sendbirdContext, channelManager);
        this.channel = channel;
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public String getTag() {
        // Uses the Kotlin class's simple name, falling back to an empty string when none is
        // reported.
        String s = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return s == null ? "" : s;
    }

    @Override
    public void run(RunLoopHandler<MessageChangeLogsResult> handler) throws SendbirdException {
        // Locking the instance keeps concurrent run() calls from sharing retryCount and lifecycle
        // changes.
        synchronized (this) {
            retryCount = 0;
            Logger.dev(">> MessageChangeLogsSync::run() " + this);
            changeLifecycle(SyncLifeCycle.RUNNING);
            Either<String, Long> tokenOrTs = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
            boolean hasMore = true;
            // With no token or timestamp available, no request is made.
            if (tokenOrTs == null) {
                return;
            }
            try {
                while (hasMore && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);
                    // Only a timestamp start can be negative; a token from the server replaces it
                    // after the first successful page.
                    if (tokenOrTs instanceof Either.Right
                        && (((Number) (((Either.Right) tokenOrTs).getValue())).longValue() < 0L)) {
                        SendbirdException invalidTs = new SendbirdInvalidArgumentsException("ts should not be a negative value.");
                        Logger.w(invalidTs.getMessage());
                        throw invalidTs;
                    }
                    final MessageChangeLogsResult messageChangeLogsResult;
                    try {
                        messageChangeLogsResult =
                            getMessageChangeLogsBlocking(channel, tokenOrTs, params.getMessagePayloadFilter(), params.getReplyType());
                        // Later pages continue from the server's token, so the start timestamp
                        // serves only until the first success.
                        tokenOrTs = (Either) new Either.Left<>(messageChangeLogsResult.getToken());
                        // An empty token stops paging even when the result's hasMore is true,
                        // since there is nothing to continue from.
                        if (messageChangeLogsResult.getToken().length() == 0) {
                            hasMore = false;
                            Logger.dev("token is [" + messageChangeLogsResult.getToken()
                                + "]. turning off hasMore (actual " + messageChangeLogsResult.getHasMore() + ").");
                        } else {
                            hasMore = messageChangeLogsResult.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("message changelog api error: " + e);
                        final SendbirdException sendbirdError = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Any failure other than a SendbirdException with code 400111, the code
                        // checkValid() throws for an invalid token and timestamp, is wrapped and
                        // ends the run.
                        if (sendbirdError == null || sendbirdError.getCode() != 400111) {
                            throw new SendbirdException(e);
                        }
                        // Drops the stored token and re-reads the start point from the source. If
                        // nothing is left, the original error is rethrown.
                        tokenDataSource.invalidateToken();
                        tokenOrTs = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
                        if (tokenOrTs == null) {
                            throw sneakyThrow(e);
                        }
                        // Pre-increment makes the third failure give up: failures one and two
                        // retry with retryCount 1 and 2, and failure three reaches 3 and rethrows.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw sneakyThrow(e);
                        }
                        // Skips onNext because this pass produced no result.
                        continue;
                    }
                    // Pages are cached inside getMessageChangeLogsBlocking, so a null handler
                    // still updates the cache.
                    if (handler != null) {
                        handler.onNext(messageChangeLogsResult);
                    }
                }
            } finally {
                // hasMore is cleared only by a final page. Leaving through an exception or
                // shouldContinueLoading() therefore marks DISPOSED, and reading every page marks
                // DONE.
                if (hasMore) {
                    changeLifecycle(SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(SyncLifeCycle.DONE);
                }
            }
            Logger.dev("retryCount: " + retryCount);
        }
    }

    /**
     * Sends one BACK_SYNC change-log request for the given start point and applies the page to the
     * cache before returning it. Updated messages are upserted with notification for every
     * channel. Deleted IDs are removed only when the channel supports message caching. A failure
     * response rethrows its carried exception for run() to inspect.
     */
    private MessageChangeLogsResult getMessageChangeLogsBlocking(
        BaseChannel channel,
        Either<String, Long> tokenOrTs,
        MessagePayloadFilter messagePayload,
        ReplyType replyType) throws Exception {
        final Response<JsonObject> response = requestOrThrow(new MessageChangeLogRequest(
            channel.isOpenChannel(),
            channel.getUrl(),
            tokenOrTs,
            messagePayload,
            replyType,
            OkHttpType.BACK_SYNC
        ));
        if (response instanceof Response.Success) {
            final MessageChangeLogsResult result = MessageChangeLogsResult.Companion.newInstance(getContext(), getChannelManager(), channel, ((Response.Success<JsonObject>) response).getValue());
            getChannelManager().getChannelCacheManager$sendbird_release().upsertMessagesAndNotify(channel, result.getUpdatedMessages());
            if (channel.isMessageCacheSupported$sendbird_release()) {
                getChannelManager().getChannelCacheManager$sendbird_release().deleteMessagesByIds(channel.getUrl(), result.getDeletedMessageIds());
            }
            return result;
        } else if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Passes as soon as the token is non-empty. Otherwise a null default timestamp counts as -1,
     * and any value up to 0 fails with code 400111. For example, an empty token with default 0
     * throws, while default 5 passes.
     */
    @Override
    protected void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> MessageChangeLogsSync::checkValid()");
        final String token = tokenDataSource.getToken();
        if (token != null && token.length() != 0) {
            return;
        }
        final Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
        final long checkedTs = defaultTimestamp != null ? defaultTimestamp : -1L;
        if (checkedTs <= 0) {
            Logger.dev("token is null or empty (" + tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getDefaultTimestamp() + ").");
            final SendbirdException invalidTokenAndTs = new SendbirdException("Invalid token and ts", 400111);
            throw invalidTokenAndTs;
        }
    }

    @Override
    public String toString() {
        return "MessageChangeLogsSync(" +
            "channel=" + channel.getUrl() + ", " +
            "params=" + params + ", " +
            "tokenDataSource=" + tokenDataSource + ") " +
            super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
