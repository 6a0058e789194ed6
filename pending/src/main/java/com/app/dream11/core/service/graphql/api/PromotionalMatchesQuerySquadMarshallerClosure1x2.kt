package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

internal object PromotionalMatchesQuerySquadMarshallerClosure1x2 :
    (List<PromotionalMatchesQuery.FlagWithName>?, onRemoveQueueItem.Instrument) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.FlagWithName>?, listItemWriter: onRemoveQueueItem.Instrument) {
        // A null list writes nothing; each flag is written in list order through its own
        // marshaller.
        value?.forEach { it.marshaller().let { listItemWriter.valueOf(it) } }
    }

}
