/*
 * Serializes a nullable list of Edge values, writing each one through its own marshaller in list
 * order.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BlockListQueryBlockListMarshallerClosure1x1 : (List<BlockListQuery.Edge?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<BlockListQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach {
            // Null entries are not skipped; writeObject is still called, with null.
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
