/*
 * Maps a whole BnplPayWithOtp mutation response into its Data object by passing the reader to
 * Data's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BnplPayWithOtpMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<BnplPayWithOtpMutation.Data> {
    override fun map(responseReader: ResponseReader) = BnplPayWithOtpMutation.Data.invoke(responseReader)
}
