package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Edge companion parser to ResponseFieldMapper and adds no logic of its own.
 */
class PhonebookSyncMutationEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PhonebookSyncMutation.Edge> {
    override fun map(responseReader: ResponseReader): PhonebookSyncMutation.Edge =
        PhonebookSyncMutation.Edge.invoke(responseReader)
}
