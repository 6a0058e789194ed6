package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class GetUpiPluginOnboardingPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginOnboardingPayloadQuery.Data> {

    /**
     * Entry point for mapping the onboarding response; field parsing lives in the Data companion.
     */
    override fun map(responseReader: ResponseReader): GetUpiPluginOnboardingPayloadQuery.Data {
        return GetUpiPluginOnboardingPayloadQuery.Data.Companion.invoke(responseReader)
    }
}
