/*
 * Function object that builds the Matches value from a ResponseReader by delegating the whole read
 * to the Matches companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMyMatchesCarouselQueryDataCompanionInvokeMatchesClosure1x1 : (ResponseReader) -> HomeMyMatchesCarouselQuery.Matches {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Matches =
        HomeMyMatchesCarouselQuery.Matches.invoke(reader)
}
