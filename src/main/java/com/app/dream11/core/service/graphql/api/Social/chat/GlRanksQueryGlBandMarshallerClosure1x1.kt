/*
 * Serializes a GlRank list into a ListItemWriter, writing each element as an object through its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GlRanksQueryGlBandMarshallerClosure1x1 : Function2<List<GlRanksQuery.GlRank>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GlRanksQuery.GlRank>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
        }
    }
}
