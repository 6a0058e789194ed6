/*
 * Gives Apollo the response mapper for ChannelCardDataQuery, doing the same work as the Data
 * companion mapper by calling Data.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps the query response to its Data object.
class ChannelCardDataQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelCardDataQuery.Data> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.Data {
        // Passes the reader unchanged, and Data.invoke then reads the nested objects below it.
        return ChannelCardDataQuery.Data.invoke(responseReader)
    }
}
