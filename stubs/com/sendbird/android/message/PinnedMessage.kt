// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

/** A message pinned in a channel. */
class PinnedMessage(val message: BaseMessage)
