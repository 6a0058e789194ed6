/*
 * Serves as Apollo's ResponseFieldMapper for NotificationSubscription by delegating each map call
 * to the NotificationSubscription companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscription> {
  /**
   * Holds no fields, so repeated calls depend only on the reader passed in.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.NotificationSubscription
      = PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
