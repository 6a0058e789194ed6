package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller as InputMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as InputWriter

// Writes the query variables.
class ChannelAndConnectionInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: ChannelAndConnectionInfoQuery
) : InputMarshaller {
    /**
     * Only userGuid is written, under the key "userGuid"; this name must match the query's
     * declared variable.
     */
    override fun marshal(writer: InputWriter) {
        writer.writeString("userGuid", query.userGuid)
    }
}
