/*
 * Turns MyMatchesCarouselQuery.RoundInvitations.invoke into a shared stateless one-argument
 * function. A ResponseReader uses it to build a nested RoundInvitations object from the response.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeCompanionInvokeRoundInvitationsClosure1x1 : Lambda<MyMatchesCarouselQuery.RoundInvitations>(1),
        (ResponseReader) -> MyMatchesCarouselQuery.RoundInvitations {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations = MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
