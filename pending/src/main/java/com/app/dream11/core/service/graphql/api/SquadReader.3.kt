/*
 * Wraps MyMatchesCarouselQuery.Squad.invoke as one stateless shared function object, so a
 * ResponseReader can build a Squad from a nested object.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Lambda<MyMatchesCarouselQuery.Squad>(1), (ResponseReader) -> MyMatchesCarouselQuery.Squad {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Squad = MyMatchesCarouselQuery.Squad.invoke(reader)
}
