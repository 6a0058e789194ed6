/*
 * Apollo ResponseFieldMapper for the mutation's top-level Data, handing each reader to Data.invoke
 * with no state of its own.
 */
package com.app.dream11.core.service.graphql.api

class LoginVerifyOTPMutationResponseFieldMapperInlinedInvokeClosure : com.apollographql.apollo.api.internal.ResponseFieldMapper<LoginVerifyOTPMutation.Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): LoginVerifyOTPMutation.Data {
        return LoginVerifyOTPMutation.Data.invoke(responseReader)
    }
}
