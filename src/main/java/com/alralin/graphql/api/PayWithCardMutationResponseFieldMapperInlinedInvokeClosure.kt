/*
 * Stateless mapper that turns the response reader for a PayWithCardMutation into its Data by
 * delegating to Data.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PayWithCardMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<PayWithCardMutation.Data> {
    override fun map(responseReader: ResponseReader): PayWithCardMutation.Data = PayWithCardMutation.Data.invoke(responseReader)
}
