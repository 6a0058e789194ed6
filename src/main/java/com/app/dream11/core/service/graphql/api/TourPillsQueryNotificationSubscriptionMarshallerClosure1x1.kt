/*
 * Writes notification subscription options to a list writer through each option's own marshaller,
 * in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryNotificationSubscriptionMarshallerClosure1x1 : Function2<List<TourPillsQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<TourPillsQuery.NotificationSubscriptionOption>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; elements themselves are non-null, so marshaller is called
    // directly.
    if(list == null) return
    list.forEach { 
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
