/*
 * Wraps Edge parsing as a function object so list readers can hand it to readObject.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockListEdgeReader : (ResponseReader) -> BlockListQuery.Edge {
    override fun invoke(reader: ResponseReader): BlockListQuery.Edge {
        return BlockListQuery.Edge.invoke(reader)
    }
}
