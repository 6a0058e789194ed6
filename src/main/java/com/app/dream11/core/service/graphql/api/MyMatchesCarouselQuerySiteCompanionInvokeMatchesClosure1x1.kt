/*
 * Function object that builds a Matches value by passing the ResponseReader directly to
 * Matches.invoke, with no extra reading steps.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQuerySiteCompanionInvokeMatchesClosure1x1 : Function1<ResponseReader, MyMatchesCarouselQuery.Matches> {

    public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Matches =
        MyMatchesCarouselQuery.Matches.invoke(reader)
}
