/*
 * Turns MyMatchesCarouselQuery.Site.invoke into a shared one-argument function. It can be given to
 * a ResponseReader wherever a nested Site object is read.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryDataCompanionInvokeSiteClosure1x1 : Lambda<MyMatchesCarouselQuery.Site>(1),
        (ResponseReader) -> MyMatchesCarouselQuery.Site {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Site = MyMatchesCarouselQuery.Site.invoke(reader)
}
