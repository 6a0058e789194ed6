package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller as InputMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as InputWriter

// Writes the query variables.
class ChannelCardDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: ChannelCardDataQuery
) : InputMarshaller {
    /**
     * Only channelUrl is written, under the key "channelUrl"; this name must match the query
     * variable.
     */
    override fun marshal(writer: InputWriter) {
        writer.writeString("channelUrl", query.channelUrl)
    }
}
