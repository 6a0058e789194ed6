/*
 * Builds a GET request for the pinned messages of one open or group channel. The constructor picks
 * the endpoint from the channel type and fixes the URL. getParams then adds only the optional
 * values that were supplied, so an empty token, a null limit, a null payload or a null poll flag
 * leaves its key out. The current user, client type and remaining flags come from
 * GetRequest.DefaultImpls, except isCurrentUserRequired, which reads its own field.
 */
package com.sendbird.android.internal.network.commands.api.query.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.common.MessagePayloadParams;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetPinnedMessageListRequest implements GetRequest {

    private final String channelUrl;
    private final String token;
    private final Integer limit;
    private boolean isCurrentUserRequired;
    private final MessagePayloadParams messagePayloadParams;
    private final Boolean includePollDetails;

    private final String url;

    public GetPinnedMessageListRequest(ChannelType channelType, String channelUrl, String token, Integer limit, MessagePayloadParams messagePayloadParams, Boolean includePollDetails) {
        // channelType and token must be non-null or the Kotlin intrinsic throws. channelUrl,
        // limit, messagePayloadParams and includePollDetails are not checked and may be null.
        Intrinsics.checkParameterIsNotNull(channelType, "channelType");
        Intrinsics.checkParameterIsNotNull(token, "token");

        this.channelUrl = channelUrl;
        this.token = token;
        this.limit = limit;
        this.messagePayloadParams = messagePayloadParams;
        this.includePollDetails = includePollDetails;

        String url;
        // Only ChannelType.OPEN selects the open-channel endpoint; every other channel type falls
        // through to the group-channel endpoint.
        if (channelType == ChannelType.OPEN) {
            // The channel URL is URL-encoded and substituted into the template's single format
            // slot, the same way as in the group branch.
            String format = String.format(API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "format(this, *args)");
            url = format;
        } else {
            url = String.format(API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(url, "format(this, *args)");
        }
        this.url = url;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public Map<String, String> getParams() {
        Map map = new LinkedHashMap();

        // An empty token is left out entirely rather than sent as an empty value; any token longer
        // than zero characters is sent as given.
        if (token.length() > 0) {
            map.put("token", this.token);
        }
        // A limit of 50 is passed as "50"; a null limit passes null, leaving the decision to
        // putIfNonNull.
        CollectionExtensionsKt.putIfNonNull(map, "limit", this.limit != null ? this.limit.toString() : null);
        MessagePayloadParams payloadParams = this.messagePayloadParams;

        if (payloadParams != null) {
            // The payload options are merged into the same map, so in insertion order they follow
            // token and limit.
            CollectionExtensionsKt.put(map, payloadParams);
        }

        if (this.includePollDetails != null) {
            // A Boolean true becomes "true". The key is added only when the caller made a choice,
            // checked here directly instead of through putIfNonNull.
            map.put("include_poll_details", String.valueOf(this.includePollDetails));
        }

        return map;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        // The field is never set in this class, so this returns Java's default of false.
        return this.isCurrentUserRequired;
    }
}
