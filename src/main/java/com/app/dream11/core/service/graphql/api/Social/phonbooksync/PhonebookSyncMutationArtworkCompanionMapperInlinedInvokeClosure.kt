package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Artwork companion parser to ResponseFieldMapper. All reading is delegated to it.
 */
class PhonebookSyncMutationArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PhonebookSyncMutation.Artwork> {
    override fun map(responseReader: ResponseReader): PhonebookSyncMutation.Artwork =
        PhonebookSyncMutation.Artwork.invoke(responseReader)
}
