package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldWriter as onMediaButtonEvent

class SlotTypesListWriter(
    private val value: List<SlotTypeFantasy>
) : onMediaButtonEvent.ListWriter {
    override fun write(listItemWriter: onMediaButtonEvent.ListItemWriter) {
        value.forEach {
            // Writes the enum's rawValue, not its Kotlin name.
            listItemWriter.writeString(it.rawValue)
        }
    }
}
