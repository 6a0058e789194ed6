package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested payment result object of a BnplPayWithOtp response.
internal object BnplPayWithOtpMutationBnplPayWithOtpCompanionInvokePaymentResultClosure1x1 : (ResponseReader) -> BnplPayWithOtpMutation.PaymentResult {
    /**
     * Delegates to the PaymentResult companion, so this object stays stateless and can be shared
     * as a plain reader function.
     */
    override fun invoke(reader: ResponseReader) = BnplPayWithOtpMutation.PaymentResult.invoke(reader)
}
