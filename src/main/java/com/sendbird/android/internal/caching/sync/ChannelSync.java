/*
 * Walks the server's group channel list for a GroupChannelListQuery page by page over the
 * background-sync connection, for as long as local caching is on and the query reports more pages.
 * Each page's channels are stamped with the response's ts and created through the channel cache
 * manager. They are then narrowed to group channels and handed to the handler together with the
 * query's token and hasNext. The query itself holds the paging state: `nextBlocking` writes the
 * token and hasNext into it. On code 400111, `resetQueryToken` clears both the in-memory and the
 * saved last-synced token, so the walk restarts from the first page. The lifecycle is RUNNING
 * during `run`, DONE when no page remains, and DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.GroupChannelListQuery;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.channel.ChannelSyncManagerKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest;
import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class ChannelSync extends BaseSync<ChannelSyncResult> {
    /**
     * Shared, mutable paging state: `nextBlocking` and `resetQueryToken` change its token and
     * hasNext, while `run` and `shouldContinueLoading` read hasNext.
     */
    private final GroupChannelListQuery query;
    /**
     * Appears only in log lines, to tell concurrent syncs apart.
     */
    private final String syncTag;
    /**
     * Copied onto every list request; the constructor sets it to true.
     */
    private boolean isPaidCall;

    public ChannelSync(SendbirdContext context, ChannelManager channelManager, GroupChannelListQuery query,
            String syncTag) {
        super(context, channelManager);
        this.query = query;
        this.syncTag = syncTag;
        isPaidCall = true;
    }

    public final GroupChannelListQuery getQuery$sendbird_release() {
        return query;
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
    public void run(BaseSync.RunLoopHandler<ChannelSyncResult> handler) throws SendbirdException {
        // The lock covers the whole loop, so two runs on one instance cannot interleave their
        // token updates.
        synchronized (this) {
            Logger.dt(PredefinedTag.CHANNEL_SYNC,
                    "[" + syncTag + "] query order: " + query.getOrder() + ", limit: " + query.getLimit()
                            + ", hasNext: " + query.getHasNext());
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING);
            try {
                while (shouldContinueLoading()) {
                    try {
                        List<GroupChannel> channels = nextBlocking();
                        if (handler != null) {
                            // Token and hasNext are read after `nextBlocking` has updated them, so
                            // the handler receives the position of the next page, not the current
                            // one.
                            handler.onNext(new ChannelSyncResult(channels, query.getToken$sendbird_release(),
                                    query.getHasNext()));
                        }
                    } catch (Exception e) {
                        SendbirdException ex = e instanceof SendbirdException ? (SendbirdException) e : null;

                        // if error occurs due to invalid token, resets everything.
                        if (ex == null || ex.getCode() != 400111) {
                            throw new SendbirdException(e);
                        }
                        resetQueryToken();
                    }
                }
            } finally {
                // Decided by the query rather than a local flag. A stop caused by the lifecycle,
                // by caching being off, or by an exception (including one thrown right after a
                // reset sets hasNext back to true) leaves hasNext true, which gives DISPOSED.
                if (!query.getHasNext()) {
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                } else {
                    changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
                }
            }
            Logger.dt(PredefinedTag.CHANNEL_SYNC, "[" + syncTag + "] Finished running");
        }
    }

    private List<GroupChannel> nextBlocking() throws Exception {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: " + query.getHasNext() + ", token: "
                + query.getToken$sendbird_release());
        // Passes every filter the query holds, plus its params' filter mode and filter, and the
        // current user, on the BACK_SYNC client.
        GetGroupChannelListRequest request = new GetGroupChannelListRequest(
                query.getToken$sendbird_release(),
                query.getLimit(),
                query.getIncludeEmpty(),
                query.getIncludeFrozen(),
                query.getOrder().getValue(),
                query.getMetaDataOrderKeyFilter(),
                query.getParams$sendbird_release().getFilterMode$sendbird_release(),
                query.getParams$sendbird_release().getFilter$sendbird_release(),
                query.getUserIdsIncludeFilterQueryType(),
                query.getSearchQuery(),
                query.getSearchFields(),
                query.getCustomTypeStartsWithFilter(),
                query.getMyMemberStateFilter(),
                query.getChannelUrlsFilter(),
                query.getChannelNameContainsFilter(),
                query.getCustomTypesFilter(),
                query.getIncludeMetadata(),
                query.getSuperChannelFilter(),
                query.getPublicChannelFilter(),
                query.getUnreadChannelFilter(),
                query.getHiddenChannelFilter(),
                query.getMetaDataKey(),
                query.getMetaDataValues(),
                query.getMetaDataValueStartsWith(),
                query.getIncludeChatNotification(),
                query.getCreatedBeforeSec$sendbird_release(),
                query.getCreatedAfterSec$sendbird_release(),
                false,
                getContext().getCurrentUser(),
                OkHttpType.BACK_SYNC);
        request.setPaidCall$sendbird_release(isPaidCall);
        Response<JsonObject> response = requestOrThrow(request);
        if (response instanceof Response.Success) {
            JsonObject json = (JsonObject) ((Response.Success) response).getValue();
            // A missing "next" defaults to "". For example, next "abc" sets the token to "abc" and
            // leaves hasNext unchanged, while an absent next sets the token to "" and hasNext to
            // false, which ends the loop.
            String next = JsonObjectExtensionsKt.getStringOrDefault(json, "next", "");
            if (next.length() == 0) {
                query.setHasNext$sendbird_release(false);
            }
            query.setToken$sendbird_release(next);
            Long ts = JsonObjectExtensionsKt.getLongOrNull(json, "ts");
            List<JsonObject> channels = JsonObjectExtensionsKt.getAsJsonObjectList(json, "channels",
                    CollectionsKt.emptyList());
            for (JsonObject channel : channels) {
                // The response-level ts is copied into each channel's JSON only when present,
                // before the channels are created.
                JsonObjectExtensionsKt.addIfNonNull(channel, "ts", ts);
            }
            // Channels are created as GROUP type. The instanceof filter that follows makes sure
            // only GroupChannel instances are returned.
            Iterable<BaseChannel> created = getChannelManager().getChannelCacheManager$sendbird_release()
                    .createChannels(ChannelType.GROUP, channels, false, true);
            List<GroupChannel> groupChannels = new ArrayList<>();
            for (BaseChannel channel : created) {
                if (channel instanceof GroupChannel) {
                    groupChannels.add((GroupChannel) channel);
                }
            }
            return groupChannels;
        }
        if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Clears the in-memory token and the persisted last-synced token for this query's order, then
     * sets hasNext to true so the loop continues from the start.
     */
    private void resetQueryToken() {
        query.setToken$sendbird_release("");
        LocalCachePrefs.INSTANCE.putString(ChannelSyncManagerKt.lastSyncedToken(query.getOrder()), "");
        query.setHasNext$sendbird_release(true);
    }

    @Override
    public boolean shouldContinueLoading() throws SendbirdException {
        Logger.INSTANCE.devt(PredefinedTag.CHANNEL_SYNC,
                "lifeCycle: " + getLifeCycle() + ", useCache: " + getContext().getUseLocalCache()
                        + ", hasNext: " + query.getHasNext());
        return super.shouldContinueLoading() && getContext().getUseLocalCache() && query.getHasNext();
    }

    @Override
    public String toString() {
        return "ChannelSync(query=" + query + ") " + super.toString();
    }
}
