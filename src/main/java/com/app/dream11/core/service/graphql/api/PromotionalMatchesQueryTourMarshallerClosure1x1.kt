/*
 * Serializes a nullable list of CampaignSlot objects into a response list, writing each slot as a
 * nested object through its own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryTourMarshallerClosure1x1 :
    (List<PromotionalMatchesQuery.CampaignSlot>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.CampaignSlot>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, just as an empty list does.
        value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
    }

}
