package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as ResponseFieldReader

/**
 * Function object that reads one PaymentResult from a nested response reader by delegating to its
 * companion invoke.
 */
internal object VerifyAndUpdateTxnMutationVerifyAndUpdateTxnCompanionInvokePaymentResultClosure1x1 :
    (ResponseFieldReader) -> VerifyAndUpdateTxnMutation.PaymentResult {
    override fun invoke(reader: ResponseFieldReader): VerifyAndUpdateTxnMutation.PaymentResult =
            VerifyAndUpdateTxnMutation.PaymentResult.invoke(reader)
}
