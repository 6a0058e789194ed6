/*
 * Writes a nullable list of Ints item by item into a ListItemWriter, serializing an integer list
 * field back to response form.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CardBinEligibilityQueryTypeMarshallerClosure1x2 : Function2<List<Int>?, ListItemWriter, Unit> {
    override fun invoke(list: List<Int>?, listItemWriter: ListItemWriter) {
        // A null list emits no items.
        if (list != null) {
            for (list_item in list) {
                listItemWriter.writeInt(list_item)
            }
        }
    }
}
