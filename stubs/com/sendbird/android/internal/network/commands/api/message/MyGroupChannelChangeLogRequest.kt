// Stand-in for the chat SDK's MyGroupChannelChangeLogRequest (not in the tree): GET of the current user's
// group channels changed since a token or timestamp; written like the in-tree
// MyFeedChannelChangeLogRequest beside it.
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.user.User

class MyGroupChannelChangeLogRequest @JvmOverloads constructor(
    private val tokenOrTimestamp: Either<String, Long>,
    private val changeLogsParams: GroupChannelChangeLogsParams,
    override val currentUser: User?,
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT,
) : GetRequest {
    override val url: String =
        String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), currentUser?.userId.urlEncodeUtf8())

    /** Whether the call counts against the app's paid request quota. */
    @set:JvmName("setPaidCall\$sendbird_release")
    @get:JvmName("isPaidCall\$sendbird_release")
    var isPaidCall: Boolean = false

    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        when (tokenOrTimestamp) {
            is Either.Left -> params["token"] = tokenOrTimestamp.value
            is Either.Right -> params["change_ts"] = tokenOrTimestamp.value.toString()
        }
        params["show_member"] = "true"
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_empty"] = changeLogsParams.includeEmpty.toString()
        params["show_frozen"] = changeLogsParams.includeFrozen.toString()
        return params
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> =
        changeLogsParams.customTypes?.let { mapOf("custom_types" to it) } ?: emptyMap()
}
