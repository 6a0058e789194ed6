/*
 * Function object that forwards a ResponseReader to NotificationSubscriptionOption.invoke; list
 * item readers pass it to readObject to build each option.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionReader : (ResponseReader) -> NotificationSubscriptionOption {
  override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(reader)
}
