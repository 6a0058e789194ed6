package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class GetUpiPluginInitiatePayloadQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginInitiatePayloadQuery.Data> {

    /**
     * Entry point for mapping the initiate response; field parsing lives in the Data companion.
     */
    override fun map(responseReader: ResponseReader): GetUpiPluginInitiatePayloadQuery.Data {
        return GetUpiPluginInitiatePayloadQuery.Data.Companion.invoke(responseReader)
    }
}
