/*
 * Reads the current item of a Flag list as a nested object: readObject supplies a nested reader,
 * which the lambda passes to the Flag companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMyMatchesCarouselQuerySquadCompanionInvokeFlagClosure1x1 : (ResponseReader.ListItemReader) -> HomeMyMatchesCarouselQuery.Flag {

    override fun invoke(reader: ResponseReader.ListItemReader): HomeMyMatchesCarouselQuery.Flag =
        reader.readObject<HomeMyMatchesCarouselQuery.Flag> { HomeMyMatchesCarouselQuery.Flag.invoke(it) }
}
