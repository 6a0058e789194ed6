/*
 * Turns MyMatchesCarouselQuery.Tour.invoke into a shared stateless one-argument function. A
 * ResponseReader uses it to build a nested Tour object.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeCompanionInvokeTourClosure1x1 : Lambda<MyMatchesCarouselQuery.Tour>(1),
        (ResponseReader) -> MyMatchesCarouselQuery.Tour {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Tour = MyMatchesCarouselQuery.Tour.invoke(reader)
}
