package com.app.dream11.core.service.graphql.api.Social.chat

import lib.InputMarshaller
import lib.InputWriter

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
