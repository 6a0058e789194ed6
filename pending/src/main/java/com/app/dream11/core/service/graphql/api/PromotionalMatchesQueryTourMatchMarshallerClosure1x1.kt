package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

internal object PromotionalMatchesQueryTourMatchMarshallerClosure1x1 :
    (List<PromotionalMatchesQuery.Match>?, onRemoveQueueItem.Instrument) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.Match>?, listItemWriter: onRemoveQueueItem.Instrument) {
        // A null list writes nothing; each match is written in list order through its own
        // marshaller.
        value?.forEach { it.marshaller().let { listItemWriter.valueOf(it) } }
    }

}
