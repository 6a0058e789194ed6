package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PhonebookSyncMutationPhoneBookSyncV1MarshallerClosure1x1 :
    Function2<List<PhonebookSyncMutation.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(`value`: List<PhonebookSyncMutation.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing. A null element passes a null marshaller, so list positions
        // are kept.
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
