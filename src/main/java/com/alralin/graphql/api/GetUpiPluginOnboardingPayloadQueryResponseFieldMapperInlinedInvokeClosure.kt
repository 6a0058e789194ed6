/*
 * Maps a whole response of the onboarding payload query to its Data value by handing the reader to
 * the Data companion's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetUpiPluginOnboardingPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginOnboardingPayloadQuery.Data> {

    override fun map(responseReader: ResponseReader): GetUpiPluginOnboardingPayloadQuery.Data {
        return GetUpiPluginOnboardingPayloadQuery.Data.Companion.invoke(responseReader)
    }
}
