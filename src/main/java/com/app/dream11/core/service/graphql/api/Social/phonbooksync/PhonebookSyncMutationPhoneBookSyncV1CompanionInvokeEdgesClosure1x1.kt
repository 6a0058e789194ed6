package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhonebookSyncMutationPhoneBookSyncV1CompanionInvokeEdgesClosure1x1 :
    Function1<ResponseReader.ListItemReader, PhonebookSyncMutation.Edge> {
    /**
     * Reads one list element as an Edge. The result is nullable, so null items stay in the list.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): PhonebookSyncMutation.Edge =
        reader.readObject(EdgeReader)
}
