/*
 * Adapts the subscription option's invoke factory to Apollo's ResponseFieldMapper, so map builds a
 * notification subscription option from a reader positioned on that object's fields, keeping no
 * state between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserSubscribedNotificationNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserSubscribedNotification.NotificationSubscriptionOption> {
    override fun map(responseReader: ResponseReader): GUserSubscribedNotification.NotificationSubscriptionOption =
        GUserSubscribedNotification.NotificationSubscriptionOption.invoke(responseReader)
}
