// Stand-in for the chat SDK's public GroupChannelChangeLogsParams (not served): which changed group
// channels a change-log request asks for.
package com.sendbird.android.params

data class GroupChannelChangeLogsParams @JvmOverloads constructor(
    var customTypes: List<String>? = null,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
) {
    fun clone(): GroupChannelChangeLogsParams = copy(customTypes = customTypes?.toList())
}
