/*
 * Builds a Squad from a ResponseReader through the Squad companion's invoke; the squads list-item
 * reader passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Squad {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Squad =
        HomeMyMatchesCarouselQuery.Squad.invoke(reader)
}
