package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes each number as a string item in list order. An empty list writes no items.
 */
class PhoneNumberListWriter(private val value: List<String>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach(listItemWriter::writeString)
    }
}
