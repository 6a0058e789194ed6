/*
 * Pulls group channel change logs page by page over the background-sync connection, starting from
 * whatever token or timestamp the token data source supplies and moving forward with the token
 * each page returns. Every page goes to the handler as it arrives. `run` holds this object's lock
 * for the whole loop and sets the lifecycle to RUNNING. At the end it sets DONE if the paging
 * reached its end, or DISPOSED otherwise. A SendbirdException with code 400111 invalidates the
 * stored token and retries from a freshly read token or timestamp, at most three failures per run.
 * `checkValid` throws that same code when neither a token nor a positive default timestamp exists.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.params.GroupChannelChangeLogsParams;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Reflection;

public final class ChannelChangeLogsSync extends BaseSync<ChannelChangeLogsResult> {
    /**
     * Counts invalid-token failures within one run. It is reset at the start of `run`, so each run
     * has its own limit.
     */
    private int retryCount;
    private final GroupChannelChangeLogsParams params;
    private final TokenDataSource tokenDataSource;
    /**
     * Copied onto every request built by this sync; the constructor sets it to true.
     */
    private boolean isPaidCall;

    public ChannelChangeLogsSync(SendbirdContext context, ChannelManager channelManager,
            GroupChannelChangeLogsParams params, TokenDataSource tokenDataSource) {
        super(context, channelManager);
        this.params = params;
        this.tokenDataSource = tokenDataSource;
        isPaidCall = true;
    }

    public final boolean isPaidCall$sendbird_release() {
        return isPaidCall;
    }

    public final void setPaidCall$sendbird_release(boolean isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    @Override
    public String getTag() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    @Override
    public void run(BaseSync.RunLoopHandler<ChannelChangeLogsResult> handler) throws SendbirdException {
        synchronized (this) {
            retryCount = 0;
            Logger.dev(">> ChannelChangeLogsSync::run()");
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING);
            // The result is either a token (Left) or a timestamp. Null means there is nothing to
            // start from, so `run` returns before the try block, fetches nothing and makes no
            // final lifecycle change.
            Either token = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
            if (token == null) {
                return;
            }
            // Starts true so the loop is entered. Only a page with an empty token or a false
            // hasMore clears it, and its final value chooses DONE or DISPOSED.
            boolean hasMoreEach = true;
            try {
                while (hasMoreEach && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);
                    try {
                        ChannelChangeLogsResult result = getMyGroupChannelChangeLogsBlocking(token);
                        String resultToken = result.getToken();
                        // Without a non-empty token there is nothing to resume from, so paging
                        // stops even when the server reports hasMore as true.
                        if (resultToken == null || resultToken.length() == 0) {
                            Logger.INSTANCE.devt(PredefinedTag.CHANNEL_SYNC,
                                    "token is [" + result.getToken() + "]. turning off hasMore (actual "
                                            + result.getHasMore() + ").");
                            hasMoreEach = false;
                        } else {
                            hasMoreEach = result.getHasMore();
                            // Every later page is requested by the returned token, not by the
                            // timestamp.
                            token = new Either.Left<>(result.getToken());
                        }

                        // The handler may be null; the page is still fetched and the token still
                        // advances.
                        if (handler != null) {
                            handler.onNext(result);
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error with token: " + e);
                        SendbirdException ex = e instanceof SendbirdException ? (SendbirdException) e : null;

                        // if error occurs due to invalid token,
                        // we will call following API with timestamp.
                        if (ex == null || ex.getCode() != 400111) {
                            throw new SendbirdException(e);
                        }
                        tokenDataSource.invalidateToken();
                        token = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
                        if (token == null) {
                            throw ex;
                        }
                        // Failure 1 makes the count 1 and failure 2 makes it 2, and both are
                        // retried. Failure 3 makes it 3 and rethrows, so at most three requests
                        // per run can fail this way.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw ex;
                        }
                    }
                }
            } finally {
                // True here means the loop stopped because of an exception or because
                // shouldContinueLoading returned false, not because the paging finished.
                if (hasMoreEach) {
                    changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                }
            }
            Logger.dev("retryCount: " + retryCount);
        }
    }

    /**
     * Sends the token or timestamp with the params and the current user on the BACK_SYNC client. A
     * Success is parsed through the channel manager, and a Failure's exception is rethrown.
     */
    private ChannelChangeLogsResult getMyGroupChannelChangeLogsBlocking(Either<String, Long> source)
            throws Exception {
        Logger.dev("getMyGroupChannelChangeLogsBlocking(" + source + ')');
        MyGroupChannelChangeLogRequest request = new MyGroupChannelChangeLogRequest(source, params,
                SendbirdChat.getCurrentUser(), OkHttpType.BACK_SYNC);
        request.setPaidCall$sendbird_release(isPaidCall);
        Response<JsonObject> response = requestOrThrow(request);
        if (response instanceof Response.Success) {
            return ChannelChangeLogsResult.Companion.newInstance(getChannelManager(),
                    (JsonObject) ((Response.Success) response).getValue());
        }
        if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        }
        // Reached only if the response is neither Success nor Failure.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    protected void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> ChannelChangeLogsSync::checkValid()");
        // Passes when the token is non-empty, or when the default timestamp is above zero. A null
        // timestamp counts as -1, so an empty token with a null or zero timestamp throws code
        // 400111.
        String token = tokenDataSource.getToken();
        if (token == null || token.length() == 0) {
            Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
            if ((defaultTimestamp != null ? defaultTimestamp : -1L) <= 0L) {
                Logger.dev("token is null or empty (" + tokenDataSource.getToken()
                        + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getDefaultTimestamp() + ").");
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    @Override
    public String toString() {
        return "ChannelChangeLogsSync(params=" + params + ", tokenDataSource=" + tokenDataSource + ") "
                + super.toString();
    }
}
