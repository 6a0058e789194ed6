/*
 * Exposes LoginVerifyOTP.invoke as a stateless singleton function value that turns a
 * ResponseReader into a LoginVerifyOTP.
 */
package com.app.dream11.core.service.graphql.api

internal object LoginVerifyOTPMutationDataCompanionInvokeLoginVerifyOTPClosure1x1 : (com.apollographql.apollo.api.internal.ResponseReader) -> LoginVerifyOTPMutation.LoginVerifyOTP {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): LoginVerifyOTPMutation.LoginVerifyOTP {
        return LoginVerifyOTPMutation.LoginVerifyOTP.invoke(reader)
    }
}
