/*
 * Exposes PaymentResult's invoke factory as a singleton function object, so it can be passed where
 * a ResponseReader-to-PaymentResult lambda is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object VerifyAndUpdateTxnMutationVerifyAndUpdateTxnCompanionInvokePaymentResultClosure1x1 :
    (ResponseReader) -> VerifyAndUpdateTxnMutation.PaymentResult {
    override fun invoke(reader: ResponseReader): VerifyAndUpdateTxnMutation.PaymentResult =
            VerifyAndUpdateTxnMutation.PaymentResult.invoke(reader)
}
