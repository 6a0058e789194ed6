/*
 * Builds a query Flag from a ResponseReader by handing the reader to the Flag companion's invoke
 * function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Flag {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Flag =
        HomeMyMatchesCarouselQuery.Flag.invoke(reader)
}
