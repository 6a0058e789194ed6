/*
 * Writes a nullable list of NotificationSubscriptionOption values through an Apollo list writer,
 * emitting each option via its own marshaller().
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryNotificationSubscriptionMarshallerClosure1x1 : Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list leads to no writeObject calls; otherwise one object is written per
    // option, in order.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
