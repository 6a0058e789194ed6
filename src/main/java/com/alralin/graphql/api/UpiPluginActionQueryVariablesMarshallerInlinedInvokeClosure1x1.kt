package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the variables of a UpiPluginActionQuery into an InputFieldWriter; "action" is always written,
 * "udfParameters" only when present.
 */
class UpiPluginActionQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: UpiPluginActionQuery) :
    InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("action", query.action.rawValue)
        // Optional input: only written when it was set
        if (query.udfParameters.defined) {
            // Written as the JSONOBJECT custom type, so the writer's adapter for that type decides
            // its encoding.
            writer.writeCustom("udfParameters",
                CustomType.JSONOBJECT,
                query.udfParameters.value)
        }
    }
}
