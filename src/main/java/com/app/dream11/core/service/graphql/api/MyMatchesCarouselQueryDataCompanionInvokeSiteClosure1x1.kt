package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Single-argument function object that reads one Site from the reader passed to it.
 */
internal object MyMatchesCarouselQueryDataCompanionInvokeSiteClosure1x1 : Lambda<MyMatchesCarouselQuery.Site>(1),
        (onPlayFromSearch) -> MyMatchesCarouselQuery.Site {
    override fun invoke(reader: onPlayFromSearch): MyMatchesCarouselQuery.Site = MyMatchesCarouselQuery.Site.invoke(reader)
}
