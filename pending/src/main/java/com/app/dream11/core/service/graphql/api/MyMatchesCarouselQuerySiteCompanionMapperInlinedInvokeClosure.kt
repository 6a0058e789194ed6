package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class MyMatchesCarouselQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
    /**
     * Reads one site object from the reader and returns it as the field value.
     */
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Site.invoke(responseReader)
}
