/*
 * Writes FlagWithName1 values into a response list, each through its own marshaller and in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQuerySquad1MarshallerClosure1x2 : Function2<List<ShmeUpcomingMatchesQuery.FlagWithName1>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.FlagWithName1>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
