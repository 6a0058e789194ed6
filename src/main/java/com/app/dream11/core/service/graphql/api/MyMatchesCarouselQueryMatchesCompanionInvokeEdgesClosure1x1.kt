/*
 * Reads one element of an Edge list. It takes a ListItemReader, calls readObject for the element,
 * and builds the Edge by passing the nested reader to Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryMatchesCompanionInvokeEdgesClosure1x1 : Lambda<MyMatchesCarouselQuery.Edge>(1),
        (ResponseReader.ListItemReader) -> MyMatchesCarouselQuery.Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Edge = reader.readObject<MyMatchesCarouselQuery.Edge> { MyMatchesCarouselQuery.Edge.invoke(it) }
}
