package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The operation-level mapper, which parses the whole response as Data through its companion.
 */
class PhonebookSyncMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<PhonebookSyncMutation.Data> {
    override fun map(responseReader: ResponseReader): PhonebookSyncMutation.Data =
        PhonebookSyncMutation.Data.invoke(responseReader)
}
