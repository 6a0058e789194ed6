package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Stateless singleton, so one shared instance can serve every option read.
 */
internal object NotificationSubscriptionOptionReader : Function1<ResponseReader, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscriptionOption  =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
