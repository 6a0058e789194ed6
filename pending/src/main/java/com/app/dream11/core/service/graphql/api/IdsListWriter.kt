package com.app.dream11.core.service.graphql.api

import o.onMediaButtonEvent

class IdsListWriter(
    private val value: List<Number>
) : onMediaButtonEvent.InstrumentAction {
    override fun write(listItemWriter: onMediaButtonEvent.Instrument) {
        value.forEach {
            // Each id is narrowed with toInt, so any fractional part is dropped; for example, 12.9
            // is written as 12.
            listItemWriter.InstrumentAction(it.toInt())
        }
    }
}
