/*
 * Serializes a nullable list of FlagWithName objects into a response list, writing each element as
 * a nested object through its own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQuerySquadMarshallerClosure1x2 :
    (List<PromotionalMatchesQuery.FlagWithName>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, just as an empty list does.
        value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
    }

}
