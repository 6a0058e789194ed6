/*
 * Writes an Artwork list into a ResponseWriter list. Each element is written in order as an object
 * through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQueryLiveBroadcastMarshallerClosure1x1 : Lambda<Unit>(2), (List<MyMatchesCarouselQuery.Artwork>?,
        ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<MyMatchesCarouselQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // If the list is null, nothing is written, and the call returns normally.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
