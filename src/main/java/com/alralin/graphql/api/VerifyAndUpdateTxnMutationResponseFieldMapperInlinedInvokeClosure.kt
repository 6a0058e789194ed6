package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as ResponseFieldReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Response mapper that builds the mutation's Data from the top-level response reader through
 * Data's companion invoke.
 */
class VerifyAndUpdateTxnMutationResponseFieldMapperInlinedInvokeClosure : ResponseMapper<VerifyAndUpdateTxnMutation.Data> {
    override fun map(responseReader: ResponseFieldReader): VerifyAndUpdateTxnMutation.Data =
            VerifyAndUpdateTxnMutation.Data.invoke(responseReader)
}
