/*
 * Supplies the variables of one ChannelCardDataQuery instance to Apollo when the request body is
 * built.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query variables.
class ChannelCardDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: ChannelCardDataQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Writes channelUrl as the only variable, and the key has to match the variable name in
        // the query text.
        writer.writeString("channelUrl", query.channelUrl)
    }
}
