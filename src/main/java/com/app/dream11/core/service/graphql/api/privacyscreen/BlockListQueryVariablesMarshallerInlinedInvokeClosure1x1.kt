/*
 * Writes the BlockListQuery variables through an InputFieldWriter; pageNo is the only field, and
 * it is read from the held query each time marshal runs.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class BlockListQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: BlockListQuery) :
    InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("pageNo", query.pageNo)
    }
}
