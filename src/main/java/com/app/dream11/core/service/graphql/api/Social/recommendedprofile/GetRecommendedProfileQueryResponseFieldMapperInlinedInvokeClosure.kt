/*
 * Maps a query response to GetRecommendedProfileQuery.Data by passing the ResponseReader to
 * Data.invoke, with no field handling of its own.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetRecommendedProfileQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetRecommendedProfileQuery.Data> {
    override fun map(responseReader: ResponseReader): GetRecommendedProfileQuery.Data =
        GetRecommendedProfileQuery.Data.invoke(responseReader)
}
