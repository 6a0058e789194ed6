package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import o.onMediaButtonEvent

class SlotTypesListWriter(
    private val value: List<SlotTypeFantasy>
) : onMediaButtonEvent.InstrumentAction {
    override fun write(listItemWriter: onMediaButtonEvent.Instrument) {
        value.forEach {
            // Writes the enum's rawValue, not its Kotlin name.
            listItemWriter.valueOf(it.rawValue)
        }
    }
}
