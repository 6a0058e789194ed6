/*
 * Writes a Squad list into a ResponseWriter list. Each element goes through its own marshaller, in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQueryEdgeMarshallerClosure1x1 : Lambda<Unit>(2), (List<MyMatchesCarouselQuery.Squad>?,
        ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // If the list is null, nothing is written, and no exception is thrown.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
