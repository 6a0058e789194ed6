package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the edges list as a nested object.
internal object HomeMyMatchesCarouselQueryMatchesCompanionInvokeEdgesClosure1x1 : (ResponseReader.ListItemReader) -> HomeMyMatchesCarouselQuery.Edge {

    /**
     * The result is nullable because an edges entry may be null, though EdgeReader never returns
     * null.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): HomeMyMatchesCarouselQuery.Edge =
        reader.readObject(EdgeReader)
}
