package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class MyMatchesCarouselQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
    /**
     * Reads one squad object from the reader and returns it as the field value.
     */
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Squad.invoke(responseReader)
}
