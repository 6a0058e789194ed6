package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Data companion parser to ResponseFieldMapper. The parsing rules live in Data itself.
 */
class PhonebookSyncMutationDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PhonebookSyncMutation.Data> {
    override fun map(responseReader: ResponseReader): PhonebookSyncMutation.Data =
        PhonebookSyncMutation.Data.invoke(responseReader)
}
