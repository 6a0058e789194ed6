/*
 * Writes a list of Flag objects into a ResponseWriter list. Each item is written as an object
 * through the result of its own marshaller().
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GRecentPerformanceSquadMarshallerClosure1x1 : Function2<kotlin.collections.List<com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Flag>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: kotlin.collections.List<com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Flag>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list and an empty list both write no items. Otherwise items are written one per
        // element, in list order.
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
        }
    }
}
