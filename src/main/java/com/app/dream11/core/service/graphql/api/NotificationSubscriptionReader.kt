/*
 * Parses one NotificationSubscription via NotificationSubscription.invoke; the
 * notification-subscription list-item reader in this package passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionReader :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.NotificationSubscription> {
  override fun invoke(reader: ResponseReader):
      HomeUpcomingMatchesQuery.NotificationSubscription = HomeUpcomingMatchesQuery.NotificationSubscription
      .invoke(reader)
}
