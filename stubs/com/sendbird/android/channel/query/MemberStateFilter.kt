// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel.query

enum class MemberStateFilter {
    ALL, JOINED, INVITED, INVITED_BY_FRIEND, INVITED_BY_NON_FRIEND, JOINED_ONLY, INVITED_ONLY,
}
