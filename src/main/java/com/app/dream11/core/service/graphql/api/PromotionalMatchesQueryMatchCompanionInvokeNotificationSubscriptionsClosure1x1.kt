/*
 * Reads one entry of a notification subscription list: readObject enters the item as an object,
 * and its nested reader is given to the NotificationSubscription constructor, producing one
 * instance per element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeNotificationSubscriptionsClosure1x1 :
    ((ResponseReader.ListItemReader) -> PromotionalMatchesQuery.NotificationSubscription) {
  override fun invoke(reader: ResponseReader.ListItemReader):
      PromotionalMatchesQuery.NotificationSubscription =
      reader.readObject { subscriptionReader ->
        PromotionalMatchesQuery.NotificationSubscription(subscriptionReader)
      }
}
