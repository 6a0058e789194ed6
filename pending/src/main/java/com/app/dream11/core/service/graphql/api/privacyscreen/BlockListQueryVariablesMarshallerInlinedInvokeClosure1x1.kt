package com.app.dream11.core.service.graphql.api.privacyscreen

import java.io.IOException

import o.InputFieldWriter
import o.ResponseFieldMarshaller

class BlockListQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: BlockListQuery) :
    ResponseFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // The key must match the query's declared variable name, or the page number is not
        // applied.
        writer.writeInt("pageNo", query.pageNo)
    }
}
