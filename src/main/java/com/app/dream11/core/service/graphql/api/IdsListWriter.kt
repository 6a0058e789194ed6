/*
 * Streams a list of numeric ids into a GraphQL input list, writing one Int item per element in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class IdsListWriter(
    private val value: List<Number>
) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach {
            // toInt narrows each element, so 2.9 becomes 2 and a Long of 4294967297 wraps to 1.
            listItemWriter.writeInt(it.toInt())
        }
    }
}
