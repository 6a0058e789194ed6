package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation that maps a [SaveCardMutation.Data] object from a graphql [ResponseReader]
 */
class SaveCardMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<SaveCardMutation.Data> {
    /**
     * Delegates to the Data companion, so this mapper adds no field handling of its own.
     */
    override fun map(responseReader: ResponseReader): SaveCardMutation.Data = SaveCardMutation.Data.invoke(responseReader)
}
