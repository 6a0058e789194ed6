package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem

internal object GlRanksQueryGlBandMarshallerClosure1x1 : Function2<List<GlRanksQuery.GlRank>?, onRemoveQueueItem.ListItemWriter, Unit> {
    override fun invoke(list: List<GlRanksQuery.GlRank>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
        // A null list writes no items; otherwise each GlRank is written in list order through its
        // own marshaller.
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
        }
    }
}
