package com.app.dream11.core.service.graphql.api

/**
 * Parses the nested LoginVerifyOTP object; declared as Any so the generic reader can store it
 * untyped.
 */
class LoginVerifyOTPMutationLoginVerifyOTPCompanionMapperInlinedInvokeClosure : runtime.ResponseFieldMapper<Any> {
    override fun map(responseReader: runtime.ResponseReader): Any? {
        return LoginVerifyOTPMutation.LoginVerifyOTP.invoke(responseReader)
    }
}
