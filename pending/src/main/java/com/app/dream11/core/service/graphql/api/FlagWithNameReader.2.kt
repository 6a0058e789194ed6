/*
 * Builds a query FlagWithName from a ResponseReader by passing the reader straight to the
 * FlagWithName companion's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.FlagWithName {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.FlagWithName =
        HomeMyMatchesCarouselQuery.FlagWithName.invoke(reader)
}
