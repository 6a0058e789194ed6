package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PhonebookSyncMutationEdgeMarshallerClosure1x1 :
    Function2<List<PhonebookSyncMutation.Artwork?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(`value`: List<PhonebookSyncMutation.Artwork?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing. A null element passes a null marshaller, so list positions
        // are kept.
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
