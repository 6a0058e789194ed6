package com.sendbird.android.internal.channel

import com.sendbird.android.channel.query.GroupChannelListQueryOrder

/**
 * The local-cache preference key under which the channel sync keeps the paging token it reached for
 * channel lists of this [order], so a later sync can resume from it.
 */
internal fun lastSyncedToken(order: GroupChannelListQueryOrder): String = "KEY_LAST_SYNCED_TOKEN_${order.value}"
