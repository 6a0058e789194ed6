package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.InputFieldWriter as onMediaButtonEvent

class GlRanksQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GlRanksQuery) : onFastForward {
    override fun marshal(writer: onMediaButtonEvent) {
        // "channelUrl" is the only variable sent, and the key must match the variable name the
        // query declares.
        writer.writeString("channelUrl", query.channelUrl)
    }
}
