package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem

internal object PromotionalMatchesQueryTourMatchMarshallerClosure1x1 :
    (List<PromotionalMatchesQuery.Match>?, onRemoveQueueItem.ListItemWriter) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.Match>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
        // A null list writes nothing; each match is written in list order through its own
        // marshaller.
        value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
    }

}
