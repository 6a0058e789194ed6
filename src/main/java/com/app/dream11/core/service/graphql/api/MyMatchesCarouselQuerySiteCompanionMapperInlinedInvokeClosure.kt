/*
 * Wraps Site.invoke as a ResponseFieldMapper, so reading a Site from a ResponseReader is one
 * delegated call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Site> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Site.invoke(responseReader)
}
