/*
 * Serializes a list of NotificationSubscription values by writing each one as an object item
 * through its own marshaller, matching the list-item reader for NotificationSubscription.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryEdgeMarshallerClosure1x2 :
      Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // The safe call writes nothing for a null list; items are written in list order.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
