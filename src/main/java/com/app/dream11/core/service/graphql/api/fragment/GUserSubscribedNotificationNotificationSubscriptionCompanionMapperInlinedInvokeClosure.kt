/*
 * Adapts the subscription's invoke factory to Apollo's ResponseFieldMapper, so map turns a reader
 * positioned on a notification subscription object into that type, with no extra state kept
 * between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserSubscribedNotificationNotificationSubscriptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserSubscribedNotification.NotificationSubscription> {
    override fun map(responseReader: ResponseReader): GUserSubscribedNotification.NotificationSubscription =
        GUserSubscribedNotification.NotificationSubscription.invoke(responseReader)
}
