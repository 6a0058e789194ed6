/*
 * Lets Apollo build a ChannelAndConnectionInfoQuery.Data through the ResponseFieldMapper interface
 * when it parses this query's response.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps the query response to its Data object.
class ChannelAndConnectionInfoQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelAndConnectionInfoQuery.Data> {
    override fun map(responseReader: ResponseReader): ChannelAndConnectionInfoQuery.Data {
        // Passes the reader through unchanged, so all field reading happens in Data.invoke and any
        // parsing change belongs there.
        return ChannelAndConnectionInfoQuery.Data.invoke(responseReader)
    }
}
