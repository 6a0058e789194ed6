/*
 * Adapts RoundInvitations' companion invoke into a ResponseFieldMapper, so mapping a reader is one
 * call straight through to it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryRoundInvitationsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.RoundInvitations> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
}
