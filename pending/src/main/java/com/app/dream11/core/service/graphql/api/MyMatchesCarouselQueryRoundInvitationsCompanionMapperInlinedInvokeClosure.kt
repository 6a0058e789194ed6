package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class MyMatchesCarouselQueryRoundInvitationsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
    /**
     * Reads one round invitations object from the reader and returns it as the field value.
     */
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
}
