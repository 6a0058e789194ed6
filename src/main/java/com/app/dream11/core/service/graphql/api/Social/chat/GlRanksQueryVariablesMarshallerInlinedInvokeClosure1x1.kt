/*
 * Serializes the query's variables, writing channelUrl as a string input field read from the held
 * query at each marshal call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GlRanksQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GlRanksQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", query.channelUrl)
    }
}
