package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as ResponseFieldReader

/**
 * Function object that reads one VerifyAndUpdateTxn from a nested response reader by delegating to
 * its companion invoke.
 */
internal object VerifyAndUpdateTxnMutationDataCompanionInvokeVerifyAndUpdateTxnClosure1x1 :
    (ResponseFieldReader) -> VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn {
    override fun invoke(reader: ResponseFieldReader): VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn =
            VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn.invoke(reader)
}
