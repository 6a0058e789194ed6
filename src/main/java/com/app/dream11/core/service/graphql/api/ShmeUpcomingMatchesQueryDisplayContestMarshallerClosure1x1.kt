/*
 * Serializes a list of WinnerBreakup entries by writing each one as an object through the
 * ListItemWriter, using that entry's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryDisplayContestMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list is skipped by the safe call, so it writes no items, just as an empty list
        // does.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
