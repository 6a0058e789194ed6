/*
 * Reads one element of the notification subscription options list by opening the nested object
 * with readObject and building a TourPillsQuery.NotificationSubscriptionOption from that object's
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourPillsQuery.NotificationSubscriptionOption =
      reader.readObject { reader: ResponseReader -> TourPillsQuery.NotificationSubscriptionOption.invoke(reader) }
}
