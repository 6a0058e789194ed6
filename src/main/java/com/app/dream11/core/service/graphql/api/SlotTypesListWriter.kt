/*
 * Streams a list of SlotTypeFantasy values into a GraphQL input list, writing each value's
 * rawValue string in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldWriter

class SlotTypesListWriter(
    private val value: List<SlotTypeFantasy>
) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach {
            // The string written is rawValue, not the Kotlin enum name, so the two may differ.
            listItemWriter.writeString(it.rawValue)
        }
    }
}
