/*
 * Maps a mutation response to VerifyAndUpdateTxnMutation.Data by handing the whole ResponseReader
 * to Data's invoke factory; no fields are read here.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class VerifyAndUpdateTxnMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<VerifyAndUpdateTxnMutation.Data> {
    override fun map(responseReader: ResponseReader): VerifyAndUpdateTxnMutation.Data =
            VerifyAndUpdateTxnMutation.Data.invoke(responseReader)
}
