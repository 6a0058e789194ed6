/*
 * Exposes PromotionalMatchesQuery.NotificationSubscriptionOption.invoke as a singleton Function1,
 * turning the fields a ResponseReader supplies into one NotificationSubscriptionOption value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionReader : Function1<ResponseReader, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscriptionOption  =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
