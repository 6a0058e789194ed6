package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the squads list as a nested object.
internal object HomeMyMatchesCarouselQueryEdgeCompanionInvokeSquadsClosure1x1 : (ResponseReader.ListItemReader) -> HomeMyMatchesCarouselQuery.Squad {

    /**
     * The result is nullable because a list entry may be null; SquadReader itself always returns a
     * Squad.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): HomeMyMatchesCarouselQuery.Squad =
        reader.readObject(SquadReader)
}
