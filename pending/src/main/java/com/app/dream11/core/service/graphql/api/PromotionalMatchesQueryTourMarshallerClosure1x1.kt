package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

internal object PromotionalMatchesQueryTourMarshallerClosure1x1 :
    (List<PromotionalMatchesQuery.CampaignSlot>?, onRemoveQueueItem.Instrument) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.CampaignSlot>?, listItemWriter: onRemoveQueueItem.Instrument) {
        // A null list writes nothing; each campaign slot is written in list order through its own
        // marshaller.
        value?.forEach { it.marshaller().let { listItemWriter.valueOf(it) } }
    }

}
