/*
 * Writes FlagWithName values into a response list, each through its own marshaller and in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQuerySquadMarshallerClosure1x2 : Function2<List<ShmeUpcomingMatchesQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
