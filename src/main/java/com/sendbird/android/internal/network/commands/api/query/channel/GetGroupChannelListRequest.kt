/*
 * Builds the GET for one page of the current user's group channels. The constructor holds every
 * filter; getParams turns the single-valued ones into query fields and getParamsWithListValue the
 * list-valued ones. A filter that is null or empty is left out, while the member, receipt and mode
 * flags are always sent. isPaidCall is the only mutable state and is read when getParams runs, so
 * it must be set before the request is sent.
 */
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.channel.query.GroupChannelListQueryType
import com.sendbird.android.channel.query.HiddenChannelFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.channel.query.SuperChannelFilter
import com.sendbird.android.channel.query.UnreadChannelFilter
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

/**
 * One page of the current user's group channels with the list query's filters and order. A page
 * after the first is asked for by [token]; [isPaidCall] tells the server whether the call counts
 * against the app's quota (a background sync may be free).
 */
internal class GetGroupChannelListRequest(
    private val token: String?,
    private val limit: Int,
    private val includeEmpty: Boolean,
    private val includeFrozen: Boolean,
    private val order: String,
    private val metaDataOrderKeyFilter: String?,
    private val userIdsFilterMode: String?,
    private val userIdsFilter: List<String>?,
    private val userIdsIncludeFilterQueryType: GroupChannelListQueryType,
    private val searchQuery: String?,
    private val searchFields: List<String>?,
    private val customTypeStartsWithFilter: String?,
    private val myMemberStateFilter: MyMemberStateFilter,
    private val channelUrlsFilter: List<String>?,
    private val channelNameContainsFilter: String?,
    private val customTypesFilter: List<String>?,
    private val includeMetadata: Boolean,
    private val superChannelFilter: SuperChannelFilter,
    private val publicChannelFilter: PublicChannelFilter,
    private val unreadChannelFilter: UnreadChannelFilter,
    private val hiddenChannelFilter: HiddenChannelFilter,
    private val metaDataKey: String?,
    private val metaDataValues: List<String>?,
    private val metaDataValueStartsWith: String?,
    private val includeChatNotification: Boolean,
    private val createdBeforeSec: Long?,
    private val createdAfterSec: Long?,
    private val isFromSyncManager: Boolean,
    override val currentUser: User?,
    override val okHttpType: OkHttpType,
) : GetRequest {
    /**
     * Renames only the JVM setter; Kotlin code still assigns isPaidCall directly.
     */
    @set:JvmName("setPaidCall\$sendbird_release")
    var isPaidCall: Boolean = true

    /**
     * Built once from the user held at construction, so a later user change does not alter the
     * path.
     */
    override val url: String = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), currentUser?.userId.urlEncodeUtf8())

    override fun getParams(): Map<String, String> = LinkedHashMap<String, String>().apply {
        // The first page sends no token, and an empty token counts as none.
        if (!token.isNullOrEmpty()) put("token", token)
        put("limit", limit.toString())
        put("order", order)
        // These three are fixed to true, so each channel in the reply is asked for with its
        // members and both kinds of receipt.
        put("show_member", "true")
        put("show_read_receipt", "true")
        put("show_delivery_receipt", "true")
        put("show_empty", includeEmpty.toString())
        put("show_frozen", includeFrozen.toString())
        put("show_metadata", includeMetadata.toString())
        put("include_chat_notification", includeChatNotification.toString())
        put("member_state_filter", myMemberStateFilter.value)
        put("super_mode", superChannelFilter.value)
        put("public_mode", publicChannelFilter.value)
        put("unread_filter", unreadChannelFilter.value)
        put("hidden_mode", hiddenChannelFilter.value)
        // Read at call time, so a change to isPaidCall made after construction still reaches the
        // query.
        put("is_paid_call", isPaidCall.toString())
        if (isFromSyncManager) put("is_from_sync_manager", "true")
        metaDataOrderKeyFilter?.let { put("metadata_order_key", it) }
        // The mode string is itself the key: mode members_include_in with ids [a, b] gives
        // members_include_in=a,b, each id encoded before joining. A null mode or an empty list
        // sends neither key.
        if (userIdsFilterMode != null && !userIdsFilter.isNullOrEmpty()) {
            put(userIdsFilterMode, userIdsFilter.joinToString(",") { it.urlEncodeUtf8() })
            // query_type goes only with the include mode.
            if (userIdsFilterMode == "members_include_in") put("query_type", userIdsIncludeFilterQueryType.value)
        }
        // search_fields is sent only together with a non-empty query, so fields given without a
        // query are dropped.
        if (!searchQuery.isNullOrEmpty()) {
            put("search_query", searchQuery)
            searchFields?.takeIf { it.isNotEmpty() }?.let { put("search_fields", it.joinToString(",")) }
        }
        customTypeStartsWithFilter?.let { put("custom_type_startswith", it) }
        channelNameContainsFilter?.let { put("name_contains", it) }
        // A value prefix is sent only when there is a key. getParamsWithListValue then skips
        // metadata_values, so a prefix takes precedence over a value list.
        if (metaDataKey != null) {
            put("metadata_key", metaDataKey)
            metaDataValueStartsWith?.let { put("metadata_value_startswith", it) }
        }
        createdBeforeSec?.let { put("created_before", it.toString()) }
        createdAfterSec?.let { put("created_after", it.toString()) }
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> = LinkedHashMap<String, Collection<String>>().apply {
        channelUrlsFilter?.takeIf { it.isNotEmpty() }?.let { put("channel_urls", it) }
        customTypesFilter?.takeIf { it.isNotEmpty() }?.let { put("custom_types", it) }
        // Exact values need a key and no prefix: key k with values [x] and a null prefix sends
        // metadata_values=[x].
        if (metaDataKey != null && metaDataValueStartsWith == null) metaDataValues?.takeIf { it.isNotEmpty() }?.let { put("metadata_values", it) }
    }
}
