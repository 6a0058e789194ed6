/*
 * Serializes a nullable list of Match objects into a response list, writing each match as a nested
 * object through its own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryTourMatchMarshallerClosure1x1 :
    (List<PromotionalMatchesQuery.Match>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(value: List<PromotionalMatchesQuery.Match>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, just as an empty list does.
        value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
    }

}
