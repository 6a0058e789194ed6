package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

internal object GUserSubscribedNotificationNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 : Function1<ResponseReader.ObjectReader, GUserSubscribedNotification.NotificationSubscriptionOption?> {
    /**
     * Reads one list element as a nested object. The function type permits null, but this override
     * always returns a non-null option.
     */
    override fun invoke(reader: ResponseReader.ObjectReader): GUserSubscribedNotification.NotificationSubscriptionOption {
        return reader.readObject { optionReader: ResponseReader ->
            GUserSubscribedNotification.NotificationSubscriptionOption.invoke(optionReader)
        }
    }
}
