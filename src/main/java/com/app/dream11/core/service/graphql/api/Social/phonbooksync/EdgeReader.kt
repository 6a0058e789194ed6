package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A shared stateless reader, handed to readObject so that items parse as Edge.
 */
internal object EdgeReader : Function1<ResponseReader, PhonebookSyncMutation.Edge> {
    override fun invoke(reader: ResponseReader): PhonebookSyncMutation.Edge =
        PhonebookSyncMutation.Edge.invoke(reader)
}
