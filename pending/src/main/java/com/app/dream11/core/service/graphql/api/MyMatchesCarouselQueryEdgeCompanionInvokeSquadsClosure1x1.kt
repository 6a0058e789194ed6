package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.onPlayFromSearch

/**
 * Takes a list-item reader rather than an object reader and yields one Squad per element.
 */
internal object MyMatchesCarouselQueryEdgeCompanionInvokeSquadsClosure1x1 : Lambda<MyMatchesCarouselQuery.Squad>(1),
        (onPlayFromSearch.Instrument) -> MyMatchesCarouselQuery.Squad
        {
    // The element is read as a nested object, with SquadReader building the Squad from it.
    override fun invoke(reader: onPlayFromSearch.Instrument): MyMatchesCarouselQuery.Squad = reader.`$values`(SquadReader)
}
