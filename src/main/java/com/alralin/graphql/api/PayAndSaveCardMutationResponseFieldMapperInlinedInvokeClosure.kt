/*
 * Stateless mapper that builds a PayAndSaveCardMutation.Data from the response reader by
 * delegating to Data.invoke, adding no logic of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PayAndSaveCardMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<PayAndSaveCardMutation.Data> {
    override fun map(responseReader: ResponseReader): PayAndSaveCardMutation.Data = PayAndSaveCardMutation.Data.invoke(responseReader)
}
