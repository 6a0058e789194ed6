package com.app.dream11.core.service.graphql.api

/**
 * Builds the top-level Data result from the whole response reader.
 */
class LoginVerifyOTPMutationResponseFieldMapperInlinedInvokeClosure : runtime.ResponseFieldMapper<Any> {
    override fun map(responseReader: runtime.ResponseReader): Any? {
        return LoginVerifyOTPMutation.Data.invoke(responseReader)
    }
}
