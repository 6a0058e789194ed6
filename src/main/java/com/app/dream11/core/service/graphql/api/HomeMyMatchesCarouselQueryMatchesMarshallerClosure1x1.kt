package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each edge of the list; a null edge is written as null.
internal object HomeMyMatchesCarouselQueryMatchesMarshallerClosure1x1 : (List<HomeMyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(list: List<HomeMyMatchesCarouselQuery.Edge?>?,
                        listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, while a null element still takes its place as a null item,
        // keeping positions.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
