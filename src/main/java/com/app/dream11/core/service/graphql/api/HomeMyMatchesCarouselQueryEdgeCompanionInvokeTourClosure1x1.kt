/*
 * Function object that turns a ResponseReader into a Tour by delegating the read to the Tour
 * companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMyMatchesCarouselQueryEdgeCompanionInvokeTourClosure1x1 : (ResponseReader) -> HomeMyMatchesCarouselQuery.Tour {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Tour =
        HomeMyMatchesCarouselQuery.Tour.invoke(reader)
}
