/*
 * Wraps Data.invoke as a ResponseFieldMapper, so reading the query's Data from a ResponseReader is
 * a single delegated call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
    public override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Data.invoke(responseReader)
}
