/*
 * Reads the current item of a FlagWithName list as a nested object: readObject supplies a nested
 * reader, which the lambda passes to the FlagWithName companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMyMatchesCarouselQuerySquadCompanionInvokeFlagWithNameClosure1x1 : (ResponseReader.ListItemReader) -> HomeMyMatchesCarouselQuery.FlagWithName {

    override fun invoke(reader: ResponseReader.ListItemReader): HomeMyMatchesCarouselQuery.FlagWithName =
        reader.readObject<HomeMyMatchesCarouselQuery.FlagWithName> { HomeMyMatchesCarouselQuery.FlagWithName.invoke(it) }
}
