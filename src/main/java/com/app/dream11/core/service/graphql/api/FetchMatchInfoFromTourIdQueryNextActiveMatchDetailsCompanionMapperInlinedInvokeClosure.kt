/*
 * Adapts the NextActiveMatchDetails companion invoke to Apollo's ResponseFieldMapper interface, so
 * a reader over that object becomes a NextActiveMatchDetails instance.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FetchMatchInfoFromTourIdQueryNextActiveMatchDetailsCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails> {
    public override fun map(responseReader: ResponseReader): FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails =
        FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails.invoke(responseReader)
}
