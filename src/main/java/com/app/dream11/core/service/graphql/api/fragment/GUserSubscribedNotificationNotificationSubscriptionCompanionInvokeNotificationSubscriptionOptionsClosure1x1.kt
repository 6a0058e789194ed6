/*
 * Maps one response list item to a notification subscription option by reading that item as an
 * object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserSubscribedNotificationNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 : Function1<ResponseReader.ListItemReader, GUserSubscribedNotification.NotificationSubscriptionOption> {
    override fun invoke(reader: ResponseReader.ListItemReader): GUserSubscribedNotification.NotificationSubscriptionOption {
        // The nested reader covers only this item's fields, and the option's invoke factory builds
        // the value from it.
        return reader.readObject { optionReader: ResponseReader ->
            GUserSubscribedNotification.NotificationSubscriptionOption.invoke(optionReader)
        }
    }
}
