/*
 * Apollo ResponseFieldMapper that passes the whole reader straight to LoginVerifyOTP.invoke,
 * keeping no state between map calls.
 */
package com.app.dream11.core.service.graphql.api

class LoginVerifyOTPMutationLoginVerifyOTPCompanionMapperInlinedInvokeClosure : com.apollographql.apollo.api.internal.ResponseFieldMapper<LoginVerifyOTPMutation.LoginVerifyOTP> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): LoginVerifyOTPMutation.LoginVerifyOTP {
        return LoginVerifyOTPMutation.LoginVerifyOTP.invoke(responseReader)
    }
}
