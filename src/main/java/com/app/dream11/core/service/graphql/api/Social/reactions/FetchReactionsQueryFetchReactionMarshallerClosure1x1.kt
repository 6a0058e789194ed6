package com.app.dream11.core.service.graphql.api.Social.reactions

import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each artwork of the list through its marshaller; null entries are written as null.
internal object FetchReactionsQueryFetchReactionMarshallerClosure1x1 :
    Function2<List<FetchReactionsQuery.Artwork?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: List<FetchReactionsQuery.Artwork?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing; a null entry still takes its slot, so list positions are
        // kept.
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
