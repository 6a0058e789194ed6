package com.alralin.graphql.api

import runtime.ResponseFieldMapper
import runtime.ResponseReader

class BnplPayWithOtpMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper {
    /**
     * Entry point for the response: parsing starts at the Data root.
     */
    override fun map(responseReader: ResponseReader) = BnplPayWithOtpMutation.Data.invoke(responseReader)
}
