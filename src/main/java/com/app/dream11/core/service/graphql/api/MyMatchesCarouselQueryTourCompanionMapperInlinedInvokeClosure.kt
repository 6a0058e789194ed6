/*
 * Wraps Tour.invoke as a ResponseFieldMapper, so reading a Tour from a ResponseReader is one
 * delegated call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Tour> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Tour.invoke(responseReader)
}
