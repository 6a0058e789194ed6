/*
 * Records a channel member together with a timestamp, as an immutable value with generated
 * equality.
 */
package com.sendbird.android.channel

import com.sendbird.android.user.Member

data class DeliveryStatus(
    val member: Member,
    val timestamp: Long
)
