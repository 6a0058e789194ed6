package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the bnplPayWithOtp object of the mutation's data.
internal object BnplPayWithOtpMutationDataCompanionInvokeBnplPayWithOtpClosure1x1 : (ResponseReader) -> BnplPayWithOtpMutation.BnplPayWithOtp {
    /**
     * Delegates to the BnplPayWithOtp companion; being a singleton, every nested read reuses this
     * one instance.
     */
    override fun invoke(reader: ResponseReader) = BnplPayWithOtpMutation.BnplPayWithOtp.invoke(reader)
}
