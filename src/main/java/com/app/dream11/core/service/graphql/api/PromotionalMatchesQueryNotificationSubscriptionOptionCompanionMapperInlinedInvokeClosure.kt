/*
 * Provides the ResponseFieldMapper for NotificationSubscriptionOption, reusing the same companion
 * invoke that NotificationSubscriptionOptionReader and the list item reader call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscriptionOption> {
  /**
   * The mapper has no state, so the result depends solely on what the supplied reader yields.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
