package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the edges list as an object
internal object BlockListQueryBlockListCompanionInvokeEdgesClosure1x1 : (ResponseReader.ListItemReader) -> BlockListQuery.Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): BlockListQuery.Edge {
        // The cast narrows readObject's result to a non-null Edge, so a null entry would throw
        // here.
        return reader.readObject<BlockListQuery.Edge>(BlockListEdgeReader) as BlockListQuery.Edge
    }
}
