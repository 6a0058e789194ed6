/*
 * Reads one element of a Squad list. It takes a ListItemReader rather than a ResponseReader, calls
 * readObject for the element, and builds the Squad with Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeCompanionInvokeSquadsClosure1x1 : Lambda<MyMatchesCarouselQuery.Squad>(1),
        (ResponseReader.ListItemReader) -> MyMatchesCarouselQuery.Squad
        {
    override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Squad = reader.readObject<MyMatchesCarouselQuery.Squad> { MyMatchesCarouselQuery.Squad.invoke(it) }
}
