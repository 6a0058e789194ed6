package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each squad of the list through its own marshaller.
internal object HomeMyMatchesCarouselQueryEdgeMarshallerClosure1x1 : (List<HomeMyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(list: List<HomeMyMatchesCarouselQuery.Squad>?,
                        listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items; squads are non-null here, so each one is written as an
        // object.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
