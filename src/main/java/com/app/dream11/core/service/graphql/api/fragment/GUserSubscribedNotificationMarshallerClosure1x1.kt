/*
 * Serializes a nullable list of notification subscriptions through an Apollo list writer, passing
 * each entry's own marshaller to writeObject in list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object GUserSubscribedNotificationMarshallerClosure1x1 : Function2<List<GUserSubscribedNotification.NotificationSubscription>?, ListItemWriter, Unit> {
  override fun invoke(
    list: List<GUserSubscribedNotification.NotificationSubscription>?,
    listItemWriter: ListItemWriter
  ) {
    // A null list writes no items, the same result as an empty one.
    if (list != null) {
            for (item in list) {
                listItemWriter.writeObject(item.marshaller())
            }
        }
  }
}
