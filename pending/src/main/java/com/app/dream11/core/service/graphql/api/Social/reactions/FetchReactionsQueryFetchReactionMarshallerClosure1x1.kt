package com.app.dream11.core.service.graphql.api.Social.reactions

import o.isInLayout
import o.onRemoveQueueItem

// Writes each artwork of the list through its marshaller; null entries are written as null.
internal object FetchReactionsQueryFetchReactionMarshallerClosure1x1 :
    isInLayout<List<FetchReactionsQuery.Artwork?>?, onRemoveQueueItem.Instrument, Unit> {
    override fun invoke(
        list: List<FetchReactionsQuery.Artwork?>?,
        listItemWriter: onRemoveQueueItem.Instrument
    ) {
        // A null list writes nothing; a null entry still takes its slot, so list positions are
        // kept.
        list?.forEach { value -> listItemWriter.valueOf(value?.marshaller()) }
    }
}
