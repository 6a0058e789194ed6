/*
 * Serializes a nullable list of Artwork objects, writing each element as a nested object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CardBinEligibilityQueryTypeMarshallerClosure1x3 : Function2<List<CardBinEligibilityQuery.Artwork>?, ListItemWriter, Unit> {
    override fun invoke(list: List<CardBinEligibilityQuery.Artwork>?, listItemWriter: ListItemWriter) {
        if (list != null) {
            for (list_item in list) {
                // Each Artwork supplies its own marshaller, so its field layout is defined by
                // Artwork itself.
                listItemWriter.writeObject(list_item.marshaller())
            }
        }
    }
}
