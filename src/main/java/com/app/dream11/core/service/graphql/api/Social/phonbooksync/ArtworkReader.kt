package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A shared stateless reader, handed to readObject so that items parse as Artwork.
 */
internal object ArtworkReader : Function1<ResponseReader, PhonebookSyncMutation.Artwork> {
    override fun invoke(reader: ResponseReader): PhonebookSyncMutation.Artwork =
        PhonebookSyncMutation.Artwork.invoke(reader)
}
