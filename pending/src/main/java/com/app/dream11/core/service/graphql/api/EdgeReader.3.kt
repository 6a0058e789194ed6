/*
 * Wraps MyMatchesCarouselQuery.Edge.invoke as one stateless shared function object, so a
 * ResponseReader can build an Edge from a nested object.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Lambda<MyMatchesCarouselQuery.Edge>(1), (ResponseReader) -> MyMatchesCarouselQuery.Edge {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Edge = MyMatchesCarouselQuery.Edge.invoke(reader)
}
