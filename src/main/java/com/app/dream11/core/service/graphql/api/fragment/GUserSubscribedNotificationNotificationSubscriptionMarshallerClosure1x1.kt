/*
 * Writes each option in a nullable list of subscription options into an Apollo list writer through
 * that option's own marshaller, keeping list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object GUserSubscribedNotificationNotificationSubscriptionMarshallerClosure1x1 : Function2<List<GUserSubscribedNotification.NotificationSubscriptionOption>?, ListItemWriter, Unit> {
    override fun invoke(list: List<GUserSubscribedNotification.NotificationSubscriptionOption>?, listItemWriter: ListItemWriter) {
		// With a null list the loop is skipped and no items are written.
		list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
