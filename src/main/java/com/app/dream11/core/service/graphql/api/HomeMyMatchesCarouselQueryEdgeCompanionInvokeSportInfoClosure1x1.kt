/*
 * Function object that turns a ResponseReader into a SportInfo by delegating the read to the
 * SportInfo companion's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMyMatchesCarouselQueryEdgeCompanionInvokeSportInfoClosure1x1 : (ResponseReader) -> HomeMyMatchesCarouselQuery.SportInfo {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.SportInfo =
        HomeMyMatchesCarouselQuery.SportInfo.invoke(reader)
}
