/*
 * Supplies the variables of one ChannelAndConnectionInfoQuery instance to Apollo when the request
 * body is built.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query variables.
class ChannelAndConnectionInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: ChannelAndConnectionInfoQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Writes userGuid as the only variable, and the key has to match the variable name in the
        // query text.
        writer.writeString("userGuid", query.userGuid)
    }
}
