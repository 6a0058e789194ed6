package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class MyMatchesCarouselQueryMyMatchesCarouselBGCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
    /**
     * Reads one background object from the reader and returns it as the mapped field value.
     */
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
}
