/*
 * Reads one NotificationSubscriptionOption element from a response list: the list item reader
 * opens the nested object and the companion invoke parses its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  /**
   * readObject hands the lambda a ResponseReader for that element, which is forwarded unchanged to
   * the companion invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.NotificationSubscriptionOption
      = reader.readObject<PromotionalMatchesQuery.NotificationSubscriptionOption> { PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(it) }
}
