package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhonebookSyncMutationEdgeCompanionInvokeArtworkClosure1x1 :
    Function1<ResponseReader.ListItemReader, PhonebookSyncMutation.Artwork> {
    /**
     * Reads one list element as an Artwork. The result is nullable, so null items stay in the
     * list.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): PhonebookSyncMutation.Artwork =
        reader.readObject(ArtworkReader)
}
