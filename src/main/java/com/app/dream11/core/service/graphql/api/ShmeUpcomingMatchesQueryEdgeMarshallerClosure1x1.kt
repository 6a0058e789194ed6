/*
 * Serializes a list of Squad values by writing each one as an object item through the
 * ListItemWriter, so it mirrors the Squads list-item reader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryEdgeMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // When the list is null, forEach never runs, so no items are written.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
