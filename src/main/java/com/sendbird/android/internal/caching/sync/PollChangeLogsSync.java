/*
 * Pages through a channel's poll change logs, writing updated polls into cached messages and
 * passing each page to a handler. run() ends as DONE without a request when the source has neither
 * a non-empty token nor a non-negative default timestamp. Otherwise it loops on
 * getPollChangeLogsBlocking, continuing from each returned token until the server reports no more
 * or shouldContinueLoading() is false. A 400111 error invalidates the token and retries, giving up
 * on the third such failure. The lifecycle ends as DONE after the last page, or DISPOSED when the
 * loop is left early.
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
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

public final class PollChangeLogsSync extends BaseSync<PollChangeLogsResult> {

    private final BaseChannel channel;
    private final TokenDataSource tokenDataSource;

    private int retryCount;

    public PollChangeLogsSync(
        SendbirdContext sendbirdContext,
        ChannelManager channelManager,
        BaseChannel channel,
        TokenDataSource tokenDataSource) {
        super(sendbirdContext, channelManager);
        this.channel = channel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public String getTag() {
        // The tag is the Kotlin simple class name, or empty when none is reported.
        String s = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return s == null ? "" : s;
    }

    @Override
    public void run(RunLoopHandler<PollChangeLogsResult> handler) throws SendbirdException {
        // Synchronizing on the instance stops concurrent run() calls from sharing retryCount and
        // lifecycle changes.
        synchronized (this) {
            retryCount = 0;
            Logger.dev(">> PollChangeLogsSync::run()");
            final String token = tokenDataSource.getToken();
            // A default timestamp of 0 passes this check. Only an empty token together with a null
            // or negative default ends the run early; for example, a null default maps to -1 and
            // finishes as DONE.
            if (token == null || token.length() == 0) {
                final Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
                if ((defaultTimestamp != null ? defaultTimestamp : -1L) < 0L) {
                    Logger.dev("token: (" + tokenDataSource.getToken() + ") and defaultTimestamp :(" + tokenDataSource.getDefaultTimestamp() + ").");
                    changeLifecycle(SyncLifeCycle.DONE);
                    return;
                }
            }
            changeLifecycle(SyncLifeCycle.RUNNING);
            Either<String, Long> tokenOrTs = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
            boolean hasMore = true;
            if (tokenOrTs == null) {
                return;
            }
            try {
                while (hasMore && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);
                    if (tokenOrTs instanceof Either.Right
                        && (((Number) (((Either.Right) tokenOrTs).getValue())).longValue() < 0L)) {
                        SendbirdException invalidTs = new SendbirdInvalidArgumentsException("ts should not be a negative value.");
                        Logger.w(invalidTs.getMessage());
                        throw invalidTs;
                    }
                    final PollChangeLogsResult result;
                    try {
                        result = getPollChangeLogsBlocking(channel, tokenOrTs);
                        // Continuing from the returned token means the start timestamp serves only
                        // the first successful request.
                        tokenOrTs = (Either) new Either.Left<>(result.getToken());
                        // An empty token ends paging even when the result's hasMore is true.
                        if (result.getToken().length() == 0) {
                            hasMore = false;
                            Logger.dev("token is [" + result.getToken() + "]. turning off hasMore (actual " + result.getHasMore() + ").");
                        } else {
                            hasMore = result.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error: " + e);
                        final SendbirdException sendbirdError = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Only a SendbirdException with code 400111 is retried. Every other
                        // failure is wrapped and ends the run, leaving hasMore true so the finally
                        // block marks DISPOSED.
                        if (sendbirdError == null || sendbirdError.getCode() != 400111) {
                            throw new SendbirdException(e);
                        }
                        tokenDataSource.invalidateToken();
                        tokenOrTs = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
                        if (tokenOrTs == null) {
                            throw sneakyThrow(e);
                        }
                        // The third 400111 failure in one run rethrows, since retryCount is not
                        // reset between pages.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw sneakyThrow(e);
                        }
                        continue;
                    }
                    // Polls are already applied to the cache by this point, so a null handler only
                    // skips the callback.
                    if (handler != null) {
                        handler.onNext(result);
                    }
                }
            } finally {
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
     * Sends one PollChangeLogsRequest with the open-channel flag, channel URL and token or
     * timestamp. It builds the result from a success body and updates cached messages of that
     * channel URL with the changed polls before returning. A failure response rethrows the
     * exception it carries.
     */
    private PollChangeLogsResult getPollChangeLogsBlocking(BaseChannel channel, Either<String, Long> tokenOrTs) throws Exception {
        final Response<JsonObject> response = requestOrThrow(new PollChangeLogsRequest(channel.isOpenChannel(), channel.getUrl(), tokenOrTs));
        if (response instanceof Response.Success) {
            final PollChangeLogsResult result = new PollChangeLogsResult(getContext(), ((Response.Success<JsonObject>) response).getValue());
            getChannelManager().getChannelCacheManager$sendbird_release().updateMessagesWithPolls(channel.getUrl(), result.getUpdatedPolls());
            return result;
        } else if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String toString() {
        return "PollChangeLogsSync(" +
            "channel=" + channel.getUrl() + ", " +
            "tokenDataSource=" + tokenDataSource + ") " +
            super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
