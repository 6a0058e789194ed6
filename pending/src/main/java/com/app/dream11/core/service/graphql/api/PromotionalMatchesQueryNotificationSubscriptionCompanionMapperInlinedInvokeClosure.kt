package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Bridges the companion invoke into a ResponseFieldMapper so each subscription object can be read
 * from a response.
 */
class PromotionalMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscription> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.NotificationSubscription
      = PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
